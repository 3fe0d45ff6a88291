// Stands in for the Mobile Ads SDK's remote ad interface.
package adremote;

import android.os.RemoteException;

public class RemoteAd {
    public ContentCallbackWrapper contentCallback;

    public void setContentCallback(ContentCallbackWrapper callback) throws RemoteException {
        contentCallback = callback;
    }
}
