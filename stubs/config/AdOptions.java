// Stands in for the Mobile Ads SDK's ad request builder.
package config;

public class AdOptions extends com.google.android.gms.ads.AdRequest.Builder {
    public AdOptions(int kind) {
        super(kind);
    }
}
