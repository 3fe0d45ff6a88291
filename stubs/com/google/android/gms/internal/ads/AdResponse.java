// Stands in for the Mobile Ads SDK's ad response: holds the signal collector and adds its data to a URL.
package com.google.android.gms.internal.ads;

import android.net.Uri;

public class AdResponse {
    public final SignalCollector signals;

    public AdResponse(SignalCollector signals) {
        this.signals = signals;
    }

    public static Uri addAdData(Uri uri, String adData) throws AdDataException {
        if (adData == null) throw new AdDataException("No ad data");
        return uri.buildUpon().appendQueryParameter("ms", adData).build();
    }
}
