// Stands in for the Mobile Ads SDK's ad request builder.
package common;

public class RequestBuilder extends com.google.android.gms.ads.AdRequest.Builder {
    public RequestBuilder(int kind) {
        super(kind);
    }
}
