// Stands in for the Mobile Ads SDK's full-screen content callback: told when an ad shows, is dismissed or fails to show.
package com.google.ads.mediation;

import adcore.LoadError;

public class d_2 {
    public final Object owner;

    public d_2(Object owner) {
        this.owner = owner;
    }

    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(LoadError error) {
    }
}
