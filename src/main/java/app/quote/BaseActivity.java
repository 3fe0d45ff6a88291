/*
 * Common base for the app's activities. The constructor registers a saved-state provider under the
 * appcompat key and adds a context listener. onCreate styles the window so content draws under a
 * coloured status bar with dark icons.
 */
package app.quote;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import compat.CompatActivity;
import compat.ContextListener;
import compat.StateSaver;

import funny.meme.quote.R;

public abstract class BaseActivity extends CompatActivity {
    public BaseActivity() {
        stateController.registry.registerProvider("androidx:appcompat", new StateSaver(this));
        addContextListener(new ContextListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window must draw system bar backgrounds for setStatusBarColor to take effect, and
        // translucency is cleared so the colour is not overlaid.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so content can draw
        // behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
