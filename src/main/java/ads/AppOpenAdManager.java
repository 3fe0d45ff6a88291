package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.h6;

import java.util.Date;

import admob.AdRequestData;
import common.RequestBuilder;

/**
 * Holds the app-open ad: loads one at a time and remembers when the loaded ad arrived.
 */
public final class AppOpenAdManager {
    public static final String AD_UNIT_ID = "app-open";

    public h6 appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    public void loadAd(Context context) {
        // A load already running is not started twice.
        if (isLoadingAd) return;
        isLoadingAd = true;
        h6.a(context, AD_UNIT_ID, new AdRequestData(new RequestBuilder(5)), new J1.a_2() {
            @Override
            public void d(Object ad) {
                appOpenAd = (h6) ad;
                isLoadingAd = false;
                loadTime = new Date().getTime();
            }

            @Override
            public void b(H1.h_2 error) {
                isLoadingAd = false;
            }
        });
    }
}
