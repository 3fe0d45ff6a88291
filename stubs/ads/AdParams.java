// Stands in for the Mobile Ads SDK's ad request.
package ads;

import config.AdOptions;

public class AdParams extends H1.d_2 {
    public AdParams(AdOptions options) {
        super(options);
    }
}
