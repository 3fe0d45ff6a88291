// Stands in for the Mobile Ads SDK's rewarded ad: loads on the main looper, grants its reward when shown.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admob.AdRequestData;
import ads.ActionCallback;

public class hd {
    public final String unitId;

    public hd(String unitId) {
        this.unitId = unitId;
    }

    public static void a(Context context, String unitId, AdRequestData request, J1.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) callback.b(new H1.h_2(1, "Invalid ad unit id"));
            else callback.d(new hd(unitId));
        });
    }

    // Shown and watched at once: the reward is granted.
    public void b(Activity activity, ActionCallback reward) {
        reward.onAction();
    }
}
