/*
 * Shows quotes in a RecyclerView laid out as a list or a grid according to AppSettings.layoutMode.
 * It hooks up its own swipe-refresh layout and a scroll listener, each created with the argument 3
 * and this fragment. The view is inflated once per instance, and setupRecycler reapplies the
 * layout mode and rebinds the adapter whenever it is called after that.
 */
package app.quote.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.quote.BaseActivity;
import recycler.ListScrollListener;
import config.AppSettings;
import app.quote.ui.QuoteAdapter;
import funny.meme.quote.R;
import funny.meme.quote.activity.MainActivity;

public class QuoteListFragment extends BaseFragment {

    public boolean loaded = false;

    public int layoutMode = 0;

    public RecyclerView recyclerView;

    public MainActivity activity;

    public QuoteAdapter adapter;

    public SwipeRefreshLayout swipeRefresh2;

    public QuoteListFragment(){
    }

    public QuoteListFragment(BaseActivity activity){
        super(activity);
    }

    @Override
    public final void onStart() {
        started=true;
    }

    public final void setupRecycler(){
        // Before onCreateView runs, recyclerView is null and the call returns. After that, the
        // adapter field must be non-null, since its observers are notified before rebinding.
        if(recyclerView == null) return;
        // setup layout mode
        if(AppSettings.layoutMode==1)
            recyclerView.setLayoutManager(new LinearLayoutManager(1));

        else if(AppSettings.layoutMode == 0)
            recyclerView.setLayoutManager(new GridLayoutManager());


        // tell the observers that the data changed
        adapter.observers.notifyChanged();
        recyclerView.removeAllViews();
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        if(rootView!=null) return rootView;

        rootView = inflater.inflate(R.layout.quote_fragment, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        setupRecycler();

        // A fixed size means adapter changes do not resize the RecyclerView itself. The cache
        // keeps up to 10000 off-screen item views instead of recycling them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10000);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        swipeRefresh2 = rootView.findViewById(R.id.swiperefresh2);
        swipeRefresh2.setOnRefreshListener(new RefreshHandler(3, this));
        recyclerView.addOnScrollListener(new ListScrollListener(3, this));

        return rootView;
    }

}
