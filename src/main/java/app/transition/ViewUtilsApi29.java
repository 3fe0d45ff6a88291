/*
 * Replaces the four separate setters with View.setLeftTopRightBottom, which applies all the edges
 * in one call.
 */
package app.transition;

import android.view.View;

/** API 29 and above set all four bounds in one call. */
public class ViewUtilsApi29 extends ViewUtilsImpl {
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
