// Stands in for the toast styling library's config (Toasty.Config): font, text size, icon tint, queueing.
package v3;

import android.graphics.Typeface;
import android.widget.Toast;

public final class a_2 {
    public static Typeface a = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    public static float b = 16f;
    public static boolean c = true;
    public static boolean d = true;
    public static Toast e;
}
