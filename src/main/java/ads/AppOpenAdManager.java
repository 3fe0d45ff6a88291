/*
 * Keeps at most one app-open ad and its arrival time in public fields, which AppOpenAdCallback
 * also writes. loadAd checks isLoadingAd before it starts. The load callback clears that flag on
 * success and on failure, so a failed load never blocks the next call.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Holds the app-open ad: loads one at a time and remembers when the loaded ad arrived.
 */
public final class AppOpenAdManager {
    public static final String AD_UNIT_ID = "app-open";

    /**
     * Null until a load succeeds, and set back to null by AppOpenAdCallback when a showing ends.
     */
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    public void loadAd(Context context) {
        // A load already running is not started twice.
        if (isLoadingAd) return;
        isLoadingAd = true;
        AppOpenAd.load(context, AD_UNIT_ID, new AdRequest(new AdRequest.Builder(5)), new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                appOpenAd = (AppOpenAd) ad;
                isLoadingAd = false;
                // loadTime is in milliseconds since the epoch and is taken when the ad arrives,
                // not when the request was sent.
                loadTime = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoadingAd = false;
            }
        });
    }
}
