// Stands in for the Mobile Ads SDK's click-signal collector: counts touches, reports them as ad data.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.MotionEvent;

public class SignalCollector {
    public static boolean started;
    public final Context context;
    public final String adUnitId;
    public final boolean debug;
    public int touches;

    public SignalCollector(Context context, String adUnitId, boolean debug) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.debug = debug;
    }

    public static void start(Context context, boolean debug) {
        started = true;
    }

    public void onTouch(MotionEvent event) {
        touches++;
    }

    public String getAdData(Context context) {
        return adUnitId + "," + touches;
    }
}
