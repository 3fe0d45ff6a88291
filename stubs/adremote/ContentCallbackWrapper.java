// Stands in for the Mobile Ads SDK's wrapper passing a content callback to the remote ad.
package adremote;

import com.google.ads.mediation.d_2;

public class ContentCallbackWrapper {
    public final d_2 callback;

    public ContentCallbackWrapper(d_2 callback) {
        this.callback = callback;
    }
}
