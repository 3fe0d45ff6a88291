// Stands in for the Mobile Ads SDK's full-screen ad load callback.
package adcallback;

import adcore.LoadError;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onFailedToLoad(LoadError error);
}
