// Stand-in for the old android ViewPager: shows one page of its A0.a_2 adapter at a time; a
// horizontal swipe or setCurrentItem changes the page and tells the listeners in V.
package A0;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class m_2 extends FrameLayout {
    public List<i_2> V;
    public a_2 adapter;
    /** Current page, -1 while no page is shown. */
    public int current = -1;
    private View page;
    private float startX, startY;
    private final int slop;

    public m_2(Context context) {
        super(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        current = -1;
        show(0);
    }

    public int getCurrentItem() {
        return Math.max(current, 0);
    }

    public void setCurrentItem(int item) {
        int previous = current;
        if (show(item) && current != previous && V != null) {
            for (i_2 listener : new ArrayList<>(V)) listener.b(current);
        }
    }

    /** Shows the page at item (clamped to the adapter's pages); false when there is none. */
    private boolean show(int item) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) return false;
        item = Math.max(0, Math.min(item, count - 1));
        if (item == current && page != null) return true;
        if (page != null) removeView(page);
        page = adapter.instantiateItem(this, item);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current = item;
        return true;
    }

    private void dispatchState(int state) {
        if (V != null) for (i_2 listener : new ArrayList<>(V)) listener.a(state);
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
                if (V != null && getWidth() > 0) for (i_2 listener : new ArrayList<>(V)) listener.c(getCurrentItem(), dx / getWidth());
                break;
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
