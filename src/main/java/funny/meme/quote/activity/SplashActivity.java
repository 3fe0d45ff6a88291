/*
 * Startup screen that copies saved preferences into the shared AppSettings fields and applies the
 * night-mode setting. It then either starts loading quotes or first asks for permissions. On SDK
 * 33 and above, all three media permissions must already be granted; below that, only
 * write-storage access is checked. If a permission is missing, onCreate requests it with code 1001
 * and stops there, and onRequestPermissionsResult starts the load once the first result comes back
 * granted.
 */
package funny.meme.quote.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import config.AppSettings;

import app.quote.BaseActivity;
import app.quote.QuotesLoadTask;

import funny.meme.quote.R;

public class SplashActivity extends BaseActivity {
    /**
     * Requested on SDK 33 and above, where all three must be granted before quotes load.
     */
    public static final String[] MEDIA_PERMISSIONS = {
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_VIDEO"};

    /**
     * Requested below SDK 33, although only the write permission is checked before asking.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Every setting is read from the private "PREFERENCES_APP" file. With no saved value,
        // notification defaults to 1, the other ints to 0, and interests to an empty string.
        AppSettings.offline = getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE).getInt("OFFLINE", 0);
        AppSettings.nightMode = getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE).getInt("NIGHTMODE", 0);
        AppSettings.notification = getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE).getInt("NOTIFICATION", 1);
        AppSettings.hideVoted = getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE).getInt("HIDE_VOTED", 0);
        AppSettings.hideViewed = getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE).getInt("HIDE_VIEWED", 0);
        AppSettings.interests = getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE).getString("INTERRESTED", "");

        // Apply the saved night mode setting
        if (AppSettings.nightMode == 1) {
            // Only a stored 1 turns night mode on; any other value, including the default 0,
            // forces day mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // ====== XIN QUYỀN TRÊN SDK 33 ======
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Becomes false at the first media permission not granted, and the loop stops there.
            boolean hasPermission = true;
            for (String p : MEDIA_PERMISSIONS) {
                if (ActivityCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    break;
                }
            }
            if (!hasPermission) {
                Toast.makeText(this, getString(R.string.perm_denied), Toast.LENGTH_LONG).show();
                // Inside this SDK 33+ branch the ternary always yields MEDIA_PERMISSIONS; request
                // code 1001 is what onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(
                        this,
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                                ? STORAGE_PERMISSIONS
                                : MEDIA_PERMISSIONS,
                        1001
                );
                // Returning here keeps quotes from loading before the user answers; loading
                // resumes from onRequestPermissionsResult.
                return;
            }

        } else {
            // ====== XIN QUYỀN TRÊN SDK CŨ HƠN (<33) ======
            int writePerm = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Only WRITE_EXTERNAL_STORAGE is checked here, yet both storage permissions are
            // requested.
            if (writePerm != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.perm_denied), Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(
                        this,
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                                ? STORAGE_PERMISSIONS
                                : MEDIA_PERMISSIONS,
                        1001
                );
                return;
            }
        }

        // ====== KHI ĐÃ CÓ QUYỀN, LOAD DỮ LIỆU ======
        if (AppSettings.offline == 1) {
            // The task's second argument mirrors the offline setting: 1 for offline mode, 0
            // otherwise.
            new QuotesLoadTask(this, 1).execute();
        } else {
            new QuotesLoadTask(this, 0).execute();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode == 1001) {
            // Only the first result decides, so on SDK 33 that is READ_MEDIA_IMAGES. An empty
            // array, as when the request is cancelled, counts as a denial and only shows the
            // toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (AppSettings.offline == 1) {
                    new QuotesLoadTask(this, 1).execute();
                } else {
                    new QuotesLoadTask(this, 0).execute();
                }
            } else {
                Toast.makeText(this, getString(R.string.perm_denied), Toast.LENGTH_LONG).show();
            }
        }
    }
}
