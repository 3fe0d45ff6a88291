/*
 * Connects the main activity's slider and bottom navigation to the shared AppSettings state.
 * Selecting a quote opens the quote view, hides navigation and ads, and records the quote and its
 * index. A page change re-binds the slider to the list for that tab and stores the tab. A
 * navigation item moves the view pager to its position.
 */
package app.quote;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import config.AppSettings;

import funny.meme.quote.activity.MainActivity;
import funny.meme.quote.activity.SettingActivity;
import funny.meme.quote.model.Quotes;

import slider.QuoteSliderCallback;

public final class QuoteSelectListener implements QuoteSliderCallback, BottomNavigationView.OnItemSelectedListener {
    public final MainActivity activity;

    public QuoteSelectListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onQuoteSelected(Quotes quotes, int index) {
        MainActivity activity = this.activity;
        // While rootLayout is null, a selection changes no state and shows nothing.
        if (activity.rootLayout != null) {
            activity.rootLayout.setVisibility(View.VISIBLE);
            activity.bottomNavigation.setVisibility(View.GONE);
            activity.adContainer.setVisibility(View.GONE);
            AppSettings.currentQuote = quotes;
            AppSettings.currentIndex = index;
            activity.quoteSlider.setCurrentPage(index);
            activity.updateLikeIcon();
        }
    }

    /**
     * Tabs 0, 1 and 2 map to the three quote lists and tab 3 to favourites, the same mapping
     * MainClickListener uses; any other value re-binds nothing but is still stored as the current
     * tab.
     */
    public final void onSliderPageChanged(int tab) {
        MainActivity activity = this.activity;
        if (tab == 0) {
            activity.quoteSlider.setup(AppSettings.quotes0, activity, activity.onPageCallbackNew);
        } else if (tab == 1) {
            activity.quoteSlider.setup(AppSettings.quotes1, activity, activity.onPageCallbackNew);
        } else if (tab == 2) {
            activity.quoteSlider.setup(AppSettings.quotes2, activity, activity.onPageCallbackNew);
        } else if (tab == 3) {
            activity.quoteSlider.setup(AppSettings.favorites, activity, activity.onPageCallbackNew);
        }

        AppSettings.currentTab = tab;
    }

    /**
     * A bottom-navigation item shows the page at its index; the fourth also opens SettingActivity.
     */
    public final boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = activity.bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Items are matched by identity, so an item's position in the menu is its pager page.
            // The loop does not stop at a match, and true is returned even when no item matches.
            if (menu.getItem(i) == item) {
                activity.viewPager.setCurrentItem(i, false);
                if (i == 3) {
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                }
            }
        }
        return true;
    }
}
