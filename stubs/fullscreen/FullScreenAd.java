// Stands in for the Mobile Ads SDK's full-screen ad: loads on the main looper.
package fullscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallback.LoadCallback;
import com.google.android.gms.ads.AdRequest;

public abstract class FullScreenAd {
    public static void load(Context context, String unitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) callback.onFailedToLoad(new com.google.android.gms.ads.LoadAdError(1, "Invalid ad unit id"));
            else callback.onLoaded(new com.google.android.gms.internal.ads.FullScreenAdImpl());
        });
    }
}
