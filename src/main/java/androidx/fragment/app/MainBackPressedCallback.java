/*
 * Handles the back gesture for MainActivity. With rootLayout visible it replays MainClickListener
 * kind 6 on that layout; otherwise it finishes the activity.
 */
package androidx.fragment.app;

import android.view.View;

import app.quote.MainClickListener;
import compat.CompatActivity;
import funny.meme.quote.activity.MainActivity;

/**
 * Back press on the main screen: closes the detail overlay as the menu button does when it
 * shows, else leaves the screen.
 */
public final class MainBackPressedCallback extends CompatActivity.OnBackPressedCallback {
    public final MainActivity activity;

    public MainBackPressedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (activity.rootLayout.getVisibility() == View.VISIBLE) {
            // A new listener is built on every press; it holds only the activity and its kind.
            new MainClickListener(activity, 6).onClick(activity.rootLayout);
        } else {
            activity.finish();
        }
    }
}
