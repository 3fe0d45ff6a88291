/*
 * Shows an app-open ad each time the process as a whole comes back to the foreground. The
 * Application registers itself for per-activity start events, which record the activity an ad
 * would be shown over, and for process ON_START, which decides between showing the cached ad and
 * loading a new one. Both paths share the adManager state and currentActivity. Both registrations
 * happen in onCreate, so neither callback can run before adManager exists.
 */
package funny.meme.quote;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import ads.AdsInitListener;
import ads.AppOpenAdCallback;
import ads.AppOpenAdManager;

import listener.ShowCompleteListener;

public class QuoteApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAdManager adManager;

    /**
     * Last activity started while no ad was on screen; the ad is shown over it. It stays null
     * until the first activity starts.
     */
    public Activity currentActivity;


    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new AdsInitListener());

        // Watches the process-wide lifecycle, so onMoveToForeground runs when the app as a whole
        // returns to the foreground, not on every activity switch.
        ProcessLifecycleOwner.instance.registry.addObserver(this);
        // The manager starts with no ad, not loading, not showing and a load time of 0, so the
        // first foreground event always takes the load branch.
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.appOpenAd = null;
        manager.isLoadingAd = false;
        manager.isShowingAd = false;
        manager.loadTime = 0L;
        adManager = manager;
    }


    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        // Skipped while an ad is showing, so currentActivity keeps the activity the ad was shown
        // over.
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }

    }

    @Override
    public final void onActivityResumed(final Activity activity) {
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenAdManager manager = adManager;
        Activity activity = currentActivity;
        ShowCompleteListener listener = new ShowCompleteListener(16);
        // Nothing happens while an ad is on screen. Otherwise an ad loaded at time T is shown at
        // T+3h, because 10,800,000 ms is below 14,400,000, but at T+5h it is reloaded instead.
        if (!manager.isShowingAd) {
            // 广告已加载且未超过 4 小时则展示，否则重新加载
            if (manager.appOpenAd != null && new Date().getTime() - manager.loadTime < 14400000L) {
                Log.d("AppOpenAdManager", "Will show ad.");
                AppOpenAd ad = manager.appOpenAd;
                AppOpenAdCallback callback = new AppOpenAdCallback(manager, listener, activity);
                // The callback is attached and isShowingAd is set before show(). This way the
                // callback is in place when the ad starts, and onActivityStarted stops changing
                // currentActivity from that moment.
                ad.impl.contentCallback = callback;
                manager.isShowingAd = true;
                ad.show(activity);
            } else {
                // This branch itself shows nothing on this foreground event; it only asks the
                // manager to load.
                manager.loadAd(activity);
            }
        }
    }

}
