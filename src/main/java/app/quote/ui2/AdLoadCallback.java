package app.quote.ui2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Keeps the loaded ad on the owning fragment, and a failed load clears any earlier one.
 */
public final class AdLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
    public final ActionFragment owner;
    public AdLoadCallback(ActionFragment owner){
        super();
        this.owner=owner;
    }

    // ad loaded: keep it for later display
    @Override
    public final void onAdLoaded(Object ad) {
        owner.rewardedAd = (RewardedAd) ad;
    }

    // loading failed: drop the ad
    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        owner.rewardedAd = null;
    }
}
