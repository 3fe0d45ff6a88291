// Stand-in for the old ViewPager's PagerAdapter: counts and builds the pages of an A0.m_2 pager.
package A0;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    public abstract int getCount();

    /** Builds the view of the page at position; the pager adds it to container. */
    public abstract View instantiateItem(ViewGroup container, int position);
}
