/*
 * Shows the quote adapter in a RecyclerView with a banner ad, creating the view once and reusing
 * it. The layout manager follows AppSettings.layoutMode as in MemeListFragment, and RefreshHandler
 * kind 0 both refreshes the adapter and stops swipeRefresh.
 */
package app.quote.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.quote.BaseActivity;
import app.quote.ui.QuoteAdapter;
import funny.meme.quote.R;
import config.AppSettings;
import ads.AdsInitListener;

public class QuoteGridFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public QuoteAdapter adapter;
    public AdView adView;

    public QuoteGridFragment() {
    }
    public QuoteGridFragment(BaseActivity host) {
        super(host);
    }
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.quote_grid_fragment, viewGroup, false);
            recyclerView = rootView.findViewById(R.id.recyclerView);

            recyclerView.setAdapter(adapter);

            if (recyclerView != null) {
                // Mode 0 picks a grid manager and 1 a linear one. Unlike rebuildLayout in
                // MemeListFragment, the adapter is not reattached afterwards.
                if (AppSettings.layoutMode == 0) {
                    recyclerView.setLayoutManager(new GridLayoutManager());
                } else if (AppSettings.layoutMode == 1) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                }
            }

            // Mobile ads are initialized and the banner is requested only on first inflation,
            // since this block is skipped once rootView exists.
            MobileAds.initialize(host, new AdsInitListener());
            adView = rootView.findViewById(R.id.ad_view);
            adView.loadAd(new AdRequest(new AdRequest.Builder(5)));

            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(10000);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
            swipeRefresh.setOnRefreshListener(new RefreshHandler(0, this));
        }
        // Runs on every call, including when the cached view is returned, so items added to the
        // shared lists show when the page comes back.
        adapter.observers.notifyChanged();
        return rootView;
    }

    @Override
    public final void onStart() {
        started = true;
    }
}
