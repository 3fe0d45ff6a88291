// Stand-in for androidx.viewpager.widget.PagerAdapter: counts and builds the pages of a ViewPager.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike AndroidX, instantiateItem returns a View that the pager adds itself, and there is no
 * isViewFromObject or destroyItem.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    /** Builds the view of the page at position; the pager adds it to container. */
    public abstract View instantiateItem(ViewGroup container, int position);
}
