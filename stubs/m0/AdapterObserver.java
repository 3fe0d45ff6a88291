// Stand-in for RecyclerView.AdapterDataObserver: told when an adapter's data changes.
package m0;

public abstract class AdapterObserver {
    public void onChanged() {}
}
