// Stand-in for AppCompatActivity's context-available listener: checks the activity shows the default night mode, else recreates it.
package compat;

import android.content.Context;
import android.content.res.Configuration;

public final class ContextListener {
    public final CompatActivity activity;

    public ContextListener(CompatActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(Context context) {
        int night = CompatActivity.nightBits();
        if (night != -1 && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != night) {
            activity.recreate();
        }
    }
}
