// Stands in for the Mobile Ads SDK's app-open ad: loads on the main looper; shown, it is dismissed on the next main-looper turn.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admob.AdRequestData;

public class h6 {
    public final ma b = new ma();

    public static void a(Context context, String unitId, AdRequestData request, J1.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) callback.b(new H1.h_2(1, "Invalid ad unit id"));
            else callback.d(new h6());
        });
    }

    public void b(Activity activity) {
        com.google.ads.mediation.d_2 callback = b.f;
        if (callback == null) return;
        callback.onAdShowed();
        // Dismissed as soon as the main looper runs again.
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissed);
    }
}
