// Stands in for the Mobile Ads SDK's wrapper passing a content callback to the remote ad.
package adremote;

import com.google.android.gms.ads.FullScreenContentCallback;

public class ContentCallbackWrapper {
    public final FullScreenContentCallback callback;

    public ContentCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
