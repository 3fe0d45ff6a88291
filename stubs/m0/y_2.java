// Stand-in for RecyclerView.Adapter: counts, creates and binds the rows of a list.
package m0;

import android.view.ViewGroup;

public abstract class y_2 {
    public final AdapterObservable observers = new AdapterObservable();

    /** Number of items. */
    public abstract int a();

    /** Creates a row holder for the list. */
    public abstract W_2 e(ViewGroup parent);

    /** Binds the item at position into the holder. */
    public abstract void d(W_2 holder, int position);
}
