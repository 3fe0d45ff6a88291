/*
 * Serves two roles, chosen by how it is built. onAction starts a background job for an
 * ActionFragment reached through an ActionClickListener, and onRefresh ends a swipe refresh on the
 * fragment named by kind.
 */
package app.quote.ui2;

import android.view.View;

import ads.ActionCallback;
import app.quote.ui.ActionClickListener;
import refresh.RefreshListener;
import app.ads.support.BackgroundTask;

public final class RefreshHandler implements ActionCallback, RefreshListener {
    public final int kind;
    public final Object target;

    public RefreshHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onAction() {
        ActionClickListener host = ((ActionClickListener) target);

        // The ready flag is set before the task starts, so repeat actions are ignored while it
        // stays true. The button is disabled and progress is shown at the same time.
        if(!((ActionFragment)host.target).ready){

            ((ActionFragment)host.target).ready =true;
            ((ActionFragment)host.target).actionButton.setEnabled(false);
            ((ActionFragment)host.target).progressBar.setVisibility(View.VISIBLE);
            new BackgroundTask(1, ((ActionFragment)host.target)).execute(new Void[0]);

        }
    }

    @Override
    public void onRefresh() {
        // kind must match the target's class or the cast throws. Only kind 0 also notifies the
        // adapter; the other kinds just stop the spinner.
        switch (kind) {
            case 0 -> {
                final var fragment = (QuoteGridFragment) target;
                fragment.adapter.observers.notifyChanged();
                fragment.swipeRefresh.setRefreshing(false);
            }
            case 1 -> ((MemeListFragment) target).swipeLayout.setRefreshing(false);
            case 2 -> ((MemeListFragment2) target).swipeRefresh.setRefreshing(false);
            default -> ((QuoteListFragment) target).swipeRefresh2.setRefreshing(false);
        }
    }
}
