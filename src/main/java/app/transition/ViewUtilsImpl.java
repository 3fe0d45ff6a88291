/*
 * Applies the view changes that transitions need through public View setters; subclasses override
 * single methods.
 */
package app.transition;

import android.view.View;

/** View changes that transitions make, for API levels below 29. */
public class ViewUtilsImpl {
    public void setTransitionAlpha(View view, int alpha) {
        // The int is widened to float, so only whole alpha values such as 0 or 1 can be passed.
        view.setTransitionAlpha(alpha);
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
