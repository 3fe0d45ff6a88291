// Stand-in for androidx CoordinatorLayout: a FrameLayout that builds each child's behavior.ViewBehavior
// from app:layout_behavior and hands it the nested scrolls of its content.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import behavior.ViewBehavior;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public ViewBehavior behavior;
        boolean accepted;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (!"layout_behavior".equals(attrs.getAttributeName(i))) continue;
                String name = attrs.getAttributeValue(i);
                // A name with no dot is used as given, unlike the library, which puts
                // CoordinatorLayout's own package in front of it.
                if (name.startsWith(".")) name = context.getPackageName() + name;
                try {
                    behavior = (ViewBehavior) Class.forName(name)
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Could not build behavior " + name, e);
                }
            }
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean any = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (!(view.getLayoutParams() instanceof LayoutParams lp) || lp.behavior == null) continue;
            // Only the child and axes reach the behavior, unlike the library, which also passes
            // the layout, target and scroll type.
            lp.accepted = lp.behavior.onStartNestedScroll(view, axes);
            any |= lp.accepted;
        }
        return any;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Only dyConsumed is passed on, and accepted is never cleared, unlike the library,
            // which resets it when the scroll stops.
            if (view.getLayoutParams() instanceof LayoutParams lp && lp.accepted) lp.behavior.onNestedScroll(view, dyConsumed);
        }
    }
}
