/*
 * Applies one UI change to the ActionFragment held by a BackgroundTask. Type 0 refreshes the
 * saved-item count, and every other type re-enables the action button and hides the progress bar.
 */
package app.quote.ui2;

import android.annotation.SuppressLint;
import android.view.View;

import app.ads.support.BackgroundTask;
import config.AppSettings;

public final class ViewUpdater implements Runnable {

    public final BackgroundTask holder;
    public final int type;
    public ViewUpdater(BackgroundTask holder, int type){
        this.type = type;
        this.holder = holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void run() {
        // The owner must be an ActionFragment whose view has been created, or the cast or the view
        // fields fail.
        switch(type){
            case 0:
                ActionFragment f0 = (ActionFragment) holder.owner;
                f0.countText.setText(AppSettings.savedItems.size()+"");
                break;
            case 1:
                ActionFragment f1 = (ActionFragment) holder.owner;
                f1.actionButton.setEnabled(true);
                f1.progressBar.setVisibility(View.GONE);
                break;
            default:
                ActionFragment f2 = (ActionFragment) holder.owner;
                f2.actionButton.setEnabled(true);
                f2.progressBar.setVisibility(View.GONE);
        }
    }
}
