// Stand-in for androidx.core.content.ContextCompat: colours, drawables and permission checks resolved through the context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    /** A colour resolved in the context's theme and configuration. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /**
     * A null permission goes straight to the context here, while AndroidX rejects it with an
     * exception.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
