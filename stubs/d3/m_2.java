// Stand-in for TabLayoutMediator's tab listener: shows the pager page of the selected tab.
package d3;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class m_2 implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 viewPager;

    public m_2(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.b(tab.position, true);
    }
}
