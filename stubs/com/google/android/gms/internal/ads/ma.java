// Stands in for the Mobile Ads SDK's full-screen ad implementation.
package com.google.android.gms.internal.ads;

import adremote.RemoteAd;

public class ma extends adformat.FullScreenAd {
    public final RemoteAd c = new RemoteAd();
    public com.google.ads.mediation.d_2 f;
}
