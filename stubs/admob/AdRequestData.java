// Stands in for the Mobile Ads SDK's ad request.
package admob;

import com.google.android.gms.ads.AdRequest;

import common.RequestBuilder;

public class AdRequestData extends AdRequest {
    public AdRequestData(RequestBuilder builder) {
        super(builder);
    }
}
