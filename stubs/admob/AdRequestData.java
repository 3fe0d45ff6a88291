// Stands in for the Mobile Ads SDK's ad request.
package admob;

import common.RequestBuilder;

public class AdRequestData extends H1.d_2 {
    public AdRequestData(RequestBuilder builder) {
        super(builder);
    }
}
