// Stand-in for androidx.viewpager.widget.ViewPager: shows one page of its PagerAdapter at a time; a
// horizontal swipe or setCurrentItem changes the page and tells the listeners in onPageChangeListeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a single page with no sliding animation. Listeners go into onPageChangeListeners directly,
 * where AndroidX uses addOnPageChangeListener.
 */
public class ViewPager extends FrameLayout {
    /** Told of a pager's drag state, page changes and drag offsets. */
    public interface OnPageChangeListener {
        /** Drag state: 0 idle, 1 dragging. */
        void onPageScrollStateChanged(int state);

        /** The page at position became the current one. */
        void onPageSelected(int position);

        /** The current page at position is dragged by offset (a fraction of the width, negative: towards the next). */
        void onPageScrolled(int position, float offset);
    }

    public List<OnPageChangeListener> onPageChangeListeners;
    public PagerAdapter adapter;
    /** Current page, -1 while no page is shown. */
    public int current = -1;
    private View page;
    private float startX, startY;
    private final int slop;

    public ViewPager(Context context) {
        super(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = -1;
        show(0);
    }

    public int getCurrentItem() {
        return Math.max(current, 0);
    }

    public void setCurrentItem(int item) {
        int previous = current;
        if (show(item) && current != previous && onPageChangeListeners != null) {
            for (OnPageChangeListener listener : new ArrayList<>(onPageChangeListeners)) listener.onPageSelected(current);
        }
    }

    /** Shows the page at item (clamped to the adapter's pages); false when there is none. */
    private boolean show(int item) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) return false;
        item = Math.max(0, Math.min(item, count - 1));
        if (item == current && page != null) return true;
        // Only the current page is a child; the previous one is removed and rebuilt when
        // revisited, unlike AndroidX, which keeps neighbouring pages alive.
        if (page != null) removeView(page);
        page = adapter.instantiateItem(this, item);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current = item;
        return true;
    }

    private void dispatchState(int state) {
        if (onPageChangeListeners != null) for (OnPageChangeListener listener : new ArrayList<>(onPageChangeListeners)) listener.onPageScrollStateChanged(state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
            return false;
        }
        float dx = Math.abs(event.getX() - startX);
        boolean drag = event.getActionMasked() == MotionEvent.ACTION_MOVE && dx > slop && dx > Math.abs(event.getY() - startY);
        if (drag) dispatchState(1);
        return drag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - startX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (onPageChangeListeners != null && getWidth() > 0) for (OnPageChangeListener listener : new ArrayList<>(onPageChangeListeners)) listener.onPageScrolled(getCurrentItem(), dx / getWidth());
                break;
            // Any release past the touch slop turns the page, unlike AndroidX, which weighs fling
            // velocity and the distance dragged.
            case MotionEvent.ACTION_UP:
                // A swipe to the left shows the next page, to the right the previous one.
                if (dx < -slop) setCurrentItem(getCurrentItem() + 1);
                else if (dx > slop) setCurrentItem(getCurrentItem() - 1);
                dispatchState(0);
                break;
        }
        return true;
    }
}
