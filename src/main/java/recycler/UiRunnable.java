/*
 * Finishes a fetch started by ListScrollListener. It casts task.fragment according to code,
 * notifies the adapter's observers so the RecyclerView redraws, then clears the flag that blocked
 * further fetches. Codes 3 and 4 match scroll kinds 1 and 2.
 */
package recycler;

import app.quote.ui2.MemeListFragment;
import app.quote.ui2.MemeListFragment2;
import app.quote.ui2.QuoteListFragment;
import app.quote.ui2.QuotesFetchTask;

/**
 * Runs on the UI thread after a QuotesFetchTask: redraws the fragment's list and clears its
 * loading flag. Code 3 MemeListFragment, 4 MemeListFragment2, any other value QuoteListFragment.
 */
public final class UiRunnable implements Runnable {
    public final int code;
    public final QuotesFetchTask task;

    public UiRunnable(int code, QuotesFetchTask task) {
        this.code = code;
        this.task = task;
    }

    @Override
    public void run() {
        switch (code) {
            case 3 -> {
                MemeListFragment f = (MemeListFragment) task.fragment;
                // notifyChanged redraws the whole list, not only the new page.
                f.adapter.observers.notifyChanged();
                // Clearing the flag after the redraw lets the next scroll to the bottom ask for
                // the following page.
                f.loading = false;
            }
            case 4 -> {
                MemeListFragment2 f = (MemeListFragment2) task.fragment;
                f.adapter.observers.notifyChanged();
                f.loaded = false;
            }
            default -> {
                QuoteListFragment f = (QuoteListFragment) task.fragment;
                f.adapter.observers.notifyChanged();
                f.loaded = false;
            }
        }
    }
}
