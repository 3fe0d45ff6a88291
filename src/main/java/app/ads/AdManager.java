/*
 * Bundles what an ad flow needs: an empty cache map, an AdSession built from the context with the
 * argument 2, and the caller's listener.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;

import session.AdSession;

public final class AdManager {
    public final HashMap adCache;
    public final AdSession adSession;
    public final AdListener listener;

    public AdManager(Context context, AdListener adListener) {
        this.adCache = new HashMap();
        this.adSession = new AdSession(context, 2);
        this.listener = adListener;
    }
}
