// Stand-in for androidx.core.app.ActivityCompat's permission request (its check is ContextCompat's).
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * Calls the framework method directly, unlike AndroidX, which also serves API levels below 23
 * through a callback.
 */
public final class ActivityCompat extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
