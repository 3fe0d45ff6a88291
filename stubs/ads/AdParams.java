// Stands in for the Mobile Ads SDK's ad request.
package ads;

import com.google.android.gms.ads.AdRequest;

import config.AdOptions;

public class AdParams extends AdRequest {
    public AdParams(AdOptions options) {
        super(options);
    }
}
