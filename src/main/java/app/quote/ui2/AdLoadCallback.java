package app.quote.ui2;

import com.google.android.gms.internal.ads.hd;

/**
 * Keeps the loaded ad on the owning fragment, and a failed load clears any earlier one.
 */
public final class AdLoadCallback extends J1.a_2 {
    public final ActionFragment owner;
    public AdLoadCallback(ActionFragment owner){
        super();
        this.owner=owner;
    }

    // ad loaded: keep it for later display
    @Override
    public final void d(Object ad) {
        owner.interstitialAd = (hd) ad;
    }

    // loading failed: drop the ad
    @Override
    public final void b(H1.h_2 loadError) {
        owner.interstitialAd = null;
    }
}
