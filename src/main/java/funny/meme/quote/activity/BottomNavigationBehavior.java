/*
 * Hides the view it is attached to by animating it down by its own height when a vertical nested
 * scroll consumes a positive distance. A negative distance animates it back to its resting place.
 * It only accepts vertical scrolls and depends on FrameLayout siblings.
 */
package funny.meme.quote.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import behavior.ViewBehavior;

/**
 *  滚动时隐藏或显示 BottomNavigationView 的行为
 */
public class BottomNavigationBehavior extends ViewBehavior {

    public BottomNavigationBehavior() {

    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public final boolean onStartNestedScroll(View child, int axes) {
        // 仅响应纵向的嵌套滚动
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public final boolean layoutDependsOn(View child, View dependency) {
        return dependency instanceof FrameLayout;
    }

    @Override
    public final void onNestedScroll(View child, int dyConsumed) {
        // A zero dyConsumed leaves the view where it is.
        if (dyConsumed < 0) {
            child.animate().translationY(0.0f);
        } else if (dyConsumed > 0) {
            child.animate().translationY(child.getHeight());
        }
    }
}
