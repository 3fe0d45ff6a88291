// Stands in for the Mobile Ads SDK's full-screen content callback: told when an ad shows, is dismissed or fails to show.
package com.google.android.gms.ads;

import adcore.LoadError;

public class FullScreenContentCallback {
    public final Object owner;

    public FullScreenContentCallback(Object owner) {
        this.owner = owner;
    }

    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(LoadError error) {
    }
}
