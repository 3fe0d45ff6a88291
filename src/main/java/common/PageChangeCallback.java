/*
 * Keeps MainActivity's bottom navigation in step with its pager by checking the menu item at the
 * same index as the page. Page 0 passes on the home tab layout's selected tab, page 1 passes the
 * fixed tab 3, and any later page only updates the navigation.
 */
package common;

import androidx.viewpager2.widget.ViewPager2;

import funny.meme.quote.activity.MainActivity;

/**
 * Kind 2: a page change of the main pager checks its bottom-navigation item and gives the slider
 * that page's list (home: the selected tab's, favourites grid: tab 3).
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final MainActivity activity;

    public PageChangeCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // The menu item index must equal the page index, so the menu needs at least as many items
        // as the pager has pages.
        activity.bottomNavigation.setSelectedItemId(activity.bottomNavigation.getMenu().getItem(position).getItemId());
        if (position == 0) {
            activity.onPageCallbackNew.onSliderPageChanged(activity.pagerAdapter.tabLayout.getSelectedTabPosition());
        } else if (position == 1) {
            activity.onPageCallbackNew.onSliderPageChanged(3);
        }
    }
}
