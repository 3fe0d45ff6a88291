/*
 * Connects an app-open ad's full-screen callbacks to AppOpenAdManager and writes that manager's
 * public fields directly. Dismissal and failure to show both run the same finish step, so either
 * way the manager ends up in the same state.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import adcore.LoadError;
import listener.ShowCompleteListener;

/**
 * Ends a showing of the app-open ad: on dismiss or failure the ad and the showing flag are cleared,
 * the listener is told and the next ad is loaded.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final ShowCompleteListener listener;
    public final Activity activity;

    public AppOpenAdCallback(AppOpenAdManager manager, ShowCompleteListener listener, Activity activity) {
        super(manager);
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        finish();
    }

    @Override
    public void onAdFailedToShow(LoadError error) {
        finish();
    }

    private void finish() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        // The reload comes last, after the listener has been told; loadAd returns early only if a
        // load is already in progress.
        manager.loadAd(activity);
    }
}
