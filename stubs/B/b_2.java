// Stand-in for androidx.core.content.ContextCompat.getColor (the toast styler's copy).
package B;

import android.content.Context;

public final class b_2 {
    public static int a(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
