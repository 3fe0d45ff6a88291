/*
 * Supplies pages to a ViewPager2 from one of two sources picked by the constructor. Kind 0 reads a
 * TabbedFragment, counting its tabTitles and returning its ready-made fragments. Kind 1 serves
 * fragments from a list that starts empty.
 */
package app.quote.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import compat.CompatActivity;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final int kind;
    public final Object items;
    public TabPagerAdapter(TabbedFragment tabbedFragment, CompatActivity fragmentActivity) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.lifecycle);
        kind = 0;
        items = tabbedFragment;
    }

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        kind = 1;
        items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // In kind 1 the count is the list size at each call, so pages appear only after fragments
        // are added to items.
        return switch (kind) {
            case 0 -> ((TabbedFragment)items).tabTitles.length;
            default -> ((ArrayList)items).size();
        };
    }

    @Override
    public final Fragment createFragment(int position) {
        switch(kind) {
            case 0:
                final TabbedFragment tabbedFragment = (TabbedFragment)this.items;
                // Positions 0 to 2 map to the stored fragments, so those same instances are handed
                // out. Any other position, such as 3 when there are four titles, gets
                // quoteFragment again.
                if (position == 0) {
                    return tabbedFragment.quoteFragment;
                }
                if (position == 1) {
                    return tabbedFragment.memeFragment;
                }
                if (position == 2) {
                    return tabbedFragment.placeholderFragment;
                }
                return tabbedFragment.quoteFragment;
            default:
                return (Fragment)((ArrayList)this.items).get(position);
        }
    }
}
