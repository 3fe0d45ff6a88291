// Stand-in for TabLayoutMediator's page callback: selects the tab of the pager's new page.
package d3;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class l_2 extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public l_2(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.selectTab(tabLayout.getTabAt(position));
    }
}
