/*
 * Receives the result of a full-screen ad load and stores it on the main activity. A failure
 * clears the activity's consentForm field. A success stores the ad in that field and, when the ad
 * has a remote side, attaches a content callback built around this listener. A failing remote call
 * is logged, not thrown.
 */
package app.quote;

import adcallback.LoadCallback;

import adcore.LoadError;

import adformat.FullScreenAd;

import adlog.AdLog;

import adremote.ContentCallbackWrapper;
import adremote.RemoteAd;

import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.FullScreenAdImpl;

import funny.meme.quote.activity.MainActivity;

public final class AdLoadCallback extends LoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailedToLoad(LoadError error) {
        // Leaves the field null, so code reading consentForm sees no ad after a failed load.
        this.activity.consentForm = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        FullScreenAd loadedAd = (FullScreenAd) obj;
        MainActivity mainActivity = this.activity;
        mainActivity.consentForm = loadedAd;
        FullScreenContentCallback contentCallback = new FullScreenContentCallback(this);
        // Assumes the loaded ad is a FullScreenAdImpl; any other type throws ClassCastException.
        FullScreenAdImpl adImpl = (FullScreenAdImpl) loadedAd;

        try {
            RemoteAd remoteAd = adImpl.remoteAd;
            // When the remote side is absent, no callback is attached, but the ad stays stored on
            // the activity.
            if (remoteAd != null) {
                remoteAd.setContentCallback(new ContentCallbackWrapper(contentCallback));
            }
        } catch (RemoteException remoteException) {
            AdLog.error("#007 Could not call remote method.", remoteException);
        }
    }
}
