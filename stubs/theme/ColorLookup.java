// Stand-in for androidx.core.content.ContextCompat.getColor: a colour resolved in the context's theme and configuration.
package theme;

import android.content.Context;

public final class ColorLookup {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
