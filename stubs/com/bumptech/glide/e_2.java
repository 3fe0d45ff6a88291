// Stands in for Glide's/AppCompat's small resource helpers: drawables and boolean theme attributes.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class e_2 {
    public static Drawable t(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static boolean R(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
