// Stand-in for androidx.viewpager2.widget.ViewPager2: a frame that shows the current page's fragment view and switches pages.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages change only through setCurrentItem or setAdapter. There is no swipe handling, orientation
 * is stored but unused, and adapter.observers is never watched, unlike AndroidX.
 */
public class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = 0;

    /** Told of every page change. */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    /** The registered page-change callbacks. */
    public static final class CompositeOnPageChangeCallback {
        public final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    }

    public final CompositeOnPageChangeCallback externalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private FragmentStateAdapter adapter;
    private int currentItem;
    private int orientation = ORIENTATION_HORIZONTAL;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter.getItemCount() > 0) show(Math.min(currentItem, adapter.getItemCount() - 1));
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** Switches to the page at item (clamped to the pages there are); smooth scrolling is not animated. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item != currentItem || getChildCount() == 0) show(item);
    }

    private void show(int item) {
        currentItem = item;
        // Each visit creates a new fragment and drops the previous one without stopping it, while
        // AndroidX keeps fragments in its adapter.
        Fragment fragment = adapter.createFragment(item);
        fragment.onAttach(getContext());
        removeAllViews();
        View view = fragment.onCreateView(LayoutInflater.from(getContext()), this);
        if (view != null) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        fragment.onStart();
        for (OnPageChangeCallback callback : new ArrayList<>(externalPageChangeCallbacks.callbacks)) callback.onPageSelected(item);
    }
}
