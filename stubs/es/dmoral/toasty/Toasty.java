// Stands in for the toast styling library's config (Toasty): font, text size, icon tint, queueing.
package es.dmoral.toasty;

import android.graphics.Typeface;
import android.widget.Toast;

public final class Toasty {
    public static Typeface currentTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    public static float textSize = 16f;
    public static boolean tintIcon = true;
    public static boolean allowQueue = true;
    public static Toast lastToast;
}
