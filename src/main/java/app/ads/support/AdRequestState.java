/*
 * Bundles what one web-view ad request needs and starts building its AdResponse right away. The
 * constructor wraps an AsyncLoader of kind 0 in a FutureTask and runs it on a thread of its own.
 * Readers wait on adResponseFuture; adResponse is not assigned here.
 */
package app.ads.support;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.AdResponse;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * State of one web-view ad request; the ad response is built in the background from creation on.
 */
public final class AdRequestState {
    public static final class AdConfig {
        public final String adUnitId;

        public AdConfig(String adUnitId) {
            this.adUnitId = adUnitId;
        }
    }

    public final AdConfig adConfig;
    public final Context context;
    public final String baseUrl;
    public final AdRequestParams requestParams;
    public final WebView webView;
    public final Future adResponseFuture;
    public AdResponse adResponse;

    public AdRequestState(Context context, String adUnitId, String baseUrl, AdRequestParams requestParams, WebView webView) {
        this.adConfig = new AdConfig(adUnitId);
        this.context = context;
        this.baseUrl = baseUrl;
        this.requestParams = requestParams;
        this.webView = webView;
        // The loader receives this object before the constructor returns, which is why every field
        // is assigned above this point.
        FutureTask task = new FutureTask(new AsyncLoader(0, this));
        this.adResponseFuture = task;
        // Each instance starts its own thread.
        new Thread(task).start();
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
