/*
 * Runs one of four jobs on whichever thread calls it, picked by kind, with owner cast to the type
 * that job needs. Kind 0 builds an ad response from an AdRequestState, 1 loads a Uri, 2 refreshes
 * a RequestHolder under its lock, and any other kind returns view signals.
 */
package app.ads.support;

import loader.UriLoader;

import signals.ViewSignalSource;
import requests.RequestHolder;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.AdResponse;
import com.google.android.gms.internal.ads.SignalCollector;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Callable that, depending on its kind, creates an ad response, loads a Uri,
 * refreshes a request holder or returns view signals.
 */
public final class AsyncLoader implements Callable
{
    /**
     * Selects the branch in call(); an owner of the wrong type for its kind makes call() throw
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public AsyncLoader(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final Object call() throws IOException
    {
        switch (kind)
        {
            case 0:
            {
                AdRequestState reqState = (AdRequestState) owner;
                String adUnitId = reqState.adConfig.adUnitId;
                Context ctx = reqState.context;
                // Collection is started on the context before the collector for this ad unit is
                // created and wrapped in the response.
                SignalCollector.start(ctx, false);
                return new AdResponse(new SignalCollector(ctx, adUnitId, false));
            }
            case 1:
            {
                return UriLoader.load((Uri) owner);
            }
            case 2:
            {
                // Locking the holder makes refresh, completion check and reset one step for any
                // other code synchronizing on the same holder; with no active request nothing
                // changes, and null is returned either way.
                synchronized ((RequestHolder) owner)
                {
                    RequestHolder holder = (RequestHolder) owner;
                    if (holder.activeRequest != null)
                    {
                        holder.refresh();
                        if (holder.isComplete())
                        {
                            holder.finish();
                            // The retry count is reset only when a refresh leaves the request
                            // complete.
                            holder.retryCount = 0;
                        }
                    }
                    return null;
                }
            }
            default:
            {
                return ((ViewSignalSource) owner).getViewSignals();
            }
        }
    }
}
