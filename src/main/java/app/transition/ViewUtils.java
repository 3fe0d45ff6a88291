/*
 * Routes the view changes that transitions make to a platform-specific implementation chosen once
 * in the static initialiser: ViewUtilsApi29 from Android 10 (Q) on, ViewUtilsImpl before that. It
 * also builds property descriptors for transition alpha and clip bounds.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static final app.transition.ViewUtilsImpl impl;
    public static final ViewProperty translationAlphaProperty;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new ViewUtilsImpl();
        }
        translationAlphaProperty = new ViewProperty(Float.class, "translationAlpha", 5);
        new ViewProperty(Rect.class, "clipBounds", 6);
    }
    /**
     * Goes through impl, so the call works the same on every API level.
     */
    public static void setTransitionAlpha(View view, int alpha) {
        ViewUtils.impl.setTransitionAlpha(view, alpha);
    }
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
