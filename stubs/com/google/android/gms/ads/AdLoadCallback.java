// Stands in for the Mobile Ads SDK's ad load callback: onAdLoaded on success, onAdFailedToLoad on failure.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
