/*
 * Shows the quote adapter in a RecyclerView inside a swipe-refresh layout, inflating its view once
 * and reusing it afterwards. rebuildLayout picks a grid or linear manager from the shared
 * AppSettings.layoutMode, and RefreshHandler kind 1 sends swipes back to swipeLayout.
 */
package app.quote.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import funny.meme.quote.R;
import funny.meme.quote.activity.MainActivity;

import app.quote.BaseActivity;
import app.quote.ui.QuoteAdapter;
import recycler.ListScrollListener;
import config.AppSettings;

public class MemeListFragment extends BaseFragment {
    public MainActivity mainActivity;
    public RecyclerView recyclerView;
    public QuoteAdapter adapter;
    public SwipeRefreshLayout swipeLayout;
    public boolean loading = false;
    public int savedPos = 0;
    public MemeListFragment() {
    }
    public MemeListFragment(BaseActivity host) {
        super(host);
    }
    /**
     * Does nothing until onCreateView has found the list. layoutMode 0 gives a grid manager, 1
     * gives a linear one, and any other value keeps the current manager.
     */
    public void rebuildLayout() {
        if (recyclerView == null) return;
        if (AppSettings.layoutMode == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager());
        } else if (AppSettings.layoutMode == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
        }
        // After the switch, existing child views are dropped and the adapter is reattached so
        // every item is bound again under the new manager.
        adapter.observers.notifyChanged();
        recyclerView.removeAllViews();
        recyclerView.setAdapter(adapter);
    }
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // The view is inflated only on the first call; later calls return the same rootView
        // without rebinding anything.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.meme_list_fragment, viewGroup, false);
            recyclerView = rootView.findViewById(R.id.recyclerView);
            recyclerView.setAdapter(adapter);
            rebuildLayout();

            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(10000);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            swipeLayout = rootView.findViewById(R.id.swipe_refresh);
            swipeLayout.setOnRefreshListener(new RefreshHandler(1, this));
            recyclerView.addOnScrollListener(new ListScrollListener(1, this));
        }

        return rootView;
    }

    @Override
    public final void onStart() {
        started = true;
    }
}
