// Stand-in for androidx.appcompat.app.AppCompatActivity: saved-state registry, context listeners, fragment manager, lifecycle, back dispatch and the default night mode.
package compat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import savedstate.StateRegistry;

public class CompatActivity extends Activity {

    public static final class StateController {
        public final StateRegistry registry = new StateRegistry();
    }

    /** A back-press handler; the last enabled one added gets the press. */
    public abstract static class OnBackPressedCallback {
        public boolean enabled = true;

        public abstract void handleOnBackPressed();
    }

    public final class OnBackPressedDispatcher {
        private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

        public void addCallback(CompatActivity owner, OnBackPressedCallback callback) {
            // The owner is ignored, so the callback is never removed; androidx drops it once the
            // owner's lifecycle is destroyed.
            callbacks.add(callback);
        }
    }

    public final StateController stateController = new StateController();
    public final Lifecycle lifecycle = new Lifecycle();
    private final FragmentManager fragmentManager = new FragmentManager();
    private final ArrayList<ContextListener> contextListeners = new ArrayList<>();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    public final void addContextListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    public final FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    /** The night bits of uiMode that AppCompatDelegate's default night mode asks for, or -1 to keep the system's. */
    public static int nightBits() {
        int mode = AppCompatDelegate.defaultNightMode;
        // Other modes, such as auto battery, keep the system's setting here, where AppCompat
        // resolves them itself.
        return mode == AppCompatDelegate.MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : mode == AppCompatDelegate.MODE_NIGHT_NO ? Configuration.UI_MODE_NIGHT_NO : -1;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int night = nightBits();
        if (night != -1) {
            Configuration config = new Configuration();
            config.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
            applyOverrideConfiguration(config);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (ContextListener listener : contextListeners) listener.onContextAvailable(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateController.registry.save(outState);
    }

    @Override
    public void onBackPressed() {
        for (int i = backDispatcher.callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = backDispatcher.callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }
}
