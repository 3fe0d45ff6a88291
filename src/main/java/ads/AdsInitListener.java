package ads;

import com.google.android.gms.ads.OnInitListener;

/**
 * Told when the ads SDK has initialised; nothing waits on it.
 */
public final class AdsInitListener implements OnInitListener {
    @Override
    public void onInitialized() {
    }
}
