/*
 * Used by a TabLayoutMediator to label each home tab from fragment.tabTitles at the tab's
 * position. Every position must be below tabTitles.length, or an ArrayIndexOutOfBoundsException is
 * thrown.
 */
package app.quote.config;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.quote.ui2.TabbedFragment;

/**
 * Kind 7: a home tab's text is the TabbedFragment's title at its position.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final TabbedFragment fragment;

    public TabConfigurator(int kind, TabbedFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(fragment.tabTitles[position]);
    }
}
