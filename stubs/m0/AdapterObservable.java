// Stand-in for RecyclerView's adapter observable: the list of observers an adapter tells about data changes.
package m0;

import android.database.Observable;

public class AdapterObservable extends Observable<AdapterObserver> {
    public void notifyChanged() {
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }
    }
}
