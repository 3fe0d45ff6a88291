// Stand-in for com.google.android.material.tabs.TabLayoutMediator: keeps a TabLayout's tabs in step with a ViewPager2's pages.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {

    /** Gives each new tab its text. */
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabConfigurationStrategy strategy;
    /** Selects the tab of the pager's new page. */
    public static final class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public final TabLayout tabLayout;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            // Only page selection is followed; Material's callback also tracks scroll offsets
            // through setScrollPosition.
            tabLayout.selectTab(tabLayout.getTabAt(position));
        }
    }

    /** Shows the pager page of the selected tab. */
    public static final class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager2 viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Always a smooth scroll here; Material takes smoothScroll as a constructor argument.
            viewPager.setCurrentItem(tab.position, true);
        }
    }

    /** Watches the pager's adapter: kind 1 re-populates the mediator's tabs on a change. */
    public static final class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
        public final int kind;
        public final Object target;

        public PagerAdapterObserver(int kind, Object target) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public void onChanged() {
            // Only onChanged is handled; Material also repopulates on item range inserts,
            // removals, changes and moves.
            if (kind == 1) ((TabLayoutMediator) target).populateTabsFromPagerAdapter();
        }
    }

    public FragmentStateAdapter adapter;
    public boolean attached;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** Rebuilds the tabs from the adapter's pages and selects the pager's current page. */
    public void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        // With adapter unset this throws, where Material skips the rebuild when there is no
        // adapter.
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        if (count > 0) tabLayout.selectTab(tabLayout.getTabAt(Math.min(viewPager.getCurrentItem(), count - 1)));
    }
}
