/*
 * Shows a list in a RecyclerView whose layout manager follows AppSettings.layoutMode, with
 * swipe-to-refresh and scroll listeners each built with the argument 2 and this fragment.
 * onCreateView inflates the view once and hands the adapter field to the list, and setupRecycler
 * can be called again later to apply a new layout mode and rebind the rows. The adapter field must
 * be set before the view is created, because setupRecycler dereferences it.
 */
package app.quote.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quote.BaseActivity;
import recycler.ListScrollListener;
import config.AppSettings;
import app.quote.ui.QuoteAdapter;
import funny.meme.quote.R;
import funny.meme.quote.activity.MainActivity;

public class MemeListFragment2 extends BaseFragment {

    public RecyclerView recyclerView;
    public QuoteAdapter adapter;
    public MainActivity activity;
    public boolean loaded = false;
    public int layoutMode = 0;

    public MemeListFragment2(){
    }

    public MemeListFragment2(BaseActivity activity){
        super(activity);
    }

    @Override
    public final void onStart() {
        started=true;
    }

    /**
     * Does nothing until onCreateView has found the list. A layoutMode other than 0 or 1 leaves
     * the current layout manager in place.
     */
    public final void setupRecycler(){
        if(recyclerView == null) return;
        // setup layout mode
        if(AppSettings.layoutMode==1)
            recyclerView.setLayoutManager(new LinearLayoutManager(1));


        else if(AppSettings.layoutMode == 0)
            recyclerView.setLayoutManager(new GridLayoutManager());

        // tell the observers that the data changed
        adapter.observers.notifyChanged();
        // Clearing the child views and setting the adapter again makes the list rebuild its rows
        // under the new layout manager.
        recyclerView.removeAllViews();
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        if(rootView!=null) return rootView;

        rootView = inflater.inflate(R.layout.post_article_fragment, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        setupRecycler();

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10000);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new RefreshHandler(2, this));

        recyclerView.addOnScrollListener(new ListScrollListener(2, this));

        return rootView;
    }

}
