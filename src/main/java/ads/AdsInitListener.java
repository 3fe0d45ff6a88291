/*
 * Accepts the ads SDK's initialisation callback and ignores it, so no step waits on
 * initialisation.
 */
package ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ads SDK has initialised; nothing waits on it.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
    }
}
