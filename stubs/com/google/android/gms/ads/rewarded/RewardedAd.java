// Stands in for the Mobile Ads SDK's rewarded ad: loads on the main looper, grants its reward when shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import ads.ActionCallback;

public class RewardedAd {
    public final String unitId;

    public RewardedAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            else callback.onAdLoaded(new RewardedAd(unitId));
        });
    }

    // Shown and watched at once: the reward is granted.
    public void show(Activity activity, ActionCallback reward) {
        reward.onAction();
    }
}
