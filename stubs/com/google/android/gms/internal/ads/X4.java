// Stands in for the Mobile Ads SDK's ad response: holds the signal collector and adds its data to a URL.
package com.google.android.gms.internal.ads;

import android.net.Uri;

public class X4 {
    public final W4 b;

    public X4(W4 b) {
        this.b = b;
    }

    public static Uri d(Uri uri, String adData) throws Y4 {
        if (adData == null) throw new Y4("No ad data");
        return uri.buildUpon().appendQueryParameter("ms", adData).build();
    }
}
