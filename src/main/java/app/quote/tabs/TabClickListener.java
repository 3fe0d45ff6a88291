/*
 * Passes each selected tab's position to the fragment's selectListener as the tab index. Position
 * 0 is the first tab, so the slider always gets the list of the tab now showing.
 */
package app.quote.tabs;

import com.google.android.material.tabs.TabLayout;

import app.quote.ui2.TabbedFragment;

/**
 * Kind 1: a selected home tab gives the slider that tab's list.
 */
public final class TabClickListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final TabbedFragment fragment;

    public TabClickListener(int kind, TabbedFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        fragment.selectListener.onSliderPageChanged(tab.position);
    }
}
