/*
 * Checks after every scroll whether the list can still move down. At the bottom it starts a
 * QuotesFetchTask for the fragment's feed, passing the createDt of the last quote already loaded
 * as the page cursor. A per-fragment flag, set here and cleared by UiRunnable, keeps one fetch in
 * flight at a time.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.quote.ui2.MemeListFragment;
import app.quote.ui2.MemeListFragment2;
import app.quote.ui2.QuoteListFragment;
import app.quote.ui2.QuotesFetchTask;

import config.AppSettings;

import funny.meme.quote.model.Quotes;

import java.util.List;

/**
 * Loads the next page when a list is scrolled to its end. The kind picks the fragment: 1
 * MemeListFragment (FOR YOU, fetch mode 0), 2 MemeListFragment2 (HOT, mode 1), any other value
 * QuoteListFragment (NEW, mode 2). UiRunnable clears the loading flag when the page has come.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object fragment;

    public ListScrollListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // canScrollVertically(1) is false only once the end of the list is reached, so a scroll
        // that stops above the end does nothing.
        if (recyclerView.canScrollVertically(1)) return;
        switch (kind) {
            case 1 -> {
                MemeListFragment f = (MemeListFragment) fragment;
                // An empty feed is skipped, because it has no last quote to read createDt from.
                if (f.loading || AppSettings.quotes2.isEmpty()) return;
                // The flag is set before execute, so later scroll events at the bottom do not
                // start a duplicate fetch while this one is in flight.
                f.loading = true;
                new QuotesFetchTask(f, f.mainActivity, lastCreateDt(AppSettings.quotes2), 0).execute(new Void[0]);
            }
            case 2 -> {
                MemeListFragment2 f = (MemeListFragment2) fragment;
                if (f.loaded || AppSettings.quotes1.isEmpty()) return;
                // In MemeListFragment2 and QuoteListFragment the in-flight flag is named loaded,
                // but it does the same job as loading above.
                f.loaded = true;
                new QuotesFetchTask(f, f.activity, lastCreateDt(AppSettings.quotes1), 1).execute(new Void[0]);
            }
            default -> {
                QuoteListFragment f = (QuoteListFragment) fragment;
                if (f.loaded || AppSettings.quotes0.isEmpty()) return;
                f.loaded = true;
                new QuotesFetchTask(f, f.activity, lastCreateDt(AppSettings.quotes0), 2).execute(new Void[0]);
            }
        }
    }

    private static String lastCreateDt(List<Quotes> quotes) {
        // Needs a non-empty list, which every caller checks first; for a list of 20 it reads index
        // 19.
        return quotes.get(quotes.size() - 1).createDt;
    }
}
