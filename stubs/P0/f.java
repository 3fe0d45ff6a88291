// Stand-in for androidx.core.app.ActivityCompat's permission check and request.
package P0;

import android.app.Activity;

public final class f {
    public static int c(Activity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }

    public static void n(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
