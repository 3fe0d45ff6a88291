// Stand-in for CoordinatorLayout.Behavior: reacts to nested scrolls of a CoordinatorLayout's content.
package behavior;

import android.view.View;

/**
 * Takes only the child and scroll values, without the CoordinatorLayout, target or scroll type
 * that AndroidX passes.
 */
public abstract class ViewBehavior {
    /** Whether child wants the nested scroll that starts along axes. */
    public boolean onStartNestedScroll(View child, int axes) {
        return false;
    }

    public boolean layoutDependsOn(View child, View dependency) {
        return false;
    }

    /** A nested scroll of dyConsumed pixels (positive: content moved up, i.e. scrolled down). */
    public void onNestedScroll(View child, int dyConsumed) {}
}
