// Stands in for the Mobile Ads SDK's full-screen ad implementation.
package com.google.android.gms.internal.ads;

import adremote.RemoteAd;

public class FullScreenAdImpl extends adformat.FullScreenAd {
    public final RemoteAd remoteAd = new RemoteAd();
    public com.google.android.gms.ads.FullScreenContentCallback contentCallback;
}
