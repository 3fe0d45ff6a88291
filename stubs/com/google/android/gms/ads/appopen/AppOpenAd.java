// Stands in for the Mobile Ads SDK's app-open ad: loads on the main looper; shown, it is dismissed on the next main-looper turn.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.FullScreenAdImpl;

public class AppOpenAd {
    public final FullScreenAdImpl impl = new FullScreenAdImpl();

    public static void load(Context context, String unitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            else callback.onAdLoaded(new AppOpenAd());
        });
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = impl.contentCallback;
        // Without a content callback this stub shows nothing, where the SDK shows the ad anyway.
        if (callback == null) return;
        callback.onAdShowed();
        // Dismissed as soon as the main looper runs again.
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissed);
    }
}
