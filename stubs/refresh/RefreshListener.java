// Stand-in for SwipeRefreshLayout.OnRefreshListener: told when the user pulls a list to refresh it.
package refresh;

public interface RefreshListener {
    void onRefresh();
}
