/*
 * Handles the quote screen's buttons; the action code given at construction selects the behaviour.
 * Codes 0 to 2 start an image task for the current quote. Codes 3 and 4 step the shared index
 * forward or back within the current tab's list and move the slider. Code 5 toggles the current
 * quote as a favourite, and any other code saves favourites and closes the quote view. All state
 * is read from and written to static AppSettings fields that the activity and QuoteSelectListener
 * also use.
 */
package app.quote;

import android.view.View;

import app.quote.async.QuoteActionTask;
import app.quote.async.QuoteImageTask;

import config.AppSettings;

import funny.meme.quote.R;
import funny.meme.quote.activity.MainActivity;
import funny.meme.quote.model.Quotes;
import funny.meme.quote.utils.StoreUtils;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own cases in onClick; any other value goes to the default branch.
     */
    public final int action;
    public final MainActivity activity;
    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        Quotes quote;
        int currentTab;
        switch (action) {
            case 0:
                // With no current quote nothing happens, and with a blank cover the click returns
                // early, so no task starts for a quote without an image.
                if(AppSettings.currentQuote != null) {
                    if (StoreUtils.isBlankOrNull(AppSettings.currentQuote.cover)) {
                        return;
                    }

                    new QuoteImageTask(this.activity, AppSettings.currentQuote, 0).execute(new Void[0]);
                }

                break;
            case 1:
                if(AppSettings.currentQuote != null) {
                    if (StoreUtils.isBlankOrNull(AppSettings.currentQuote.cover)) {
                        return;
                    }

                    new QuoteImageTask(this.activity, AppSettings.currentQuote, 0).execute(new Void[0]);
                }

                break;
            case 2:
                quote = AppSettings.currentQuote;
                if (quote != null) {
                    if (StoreUtils.isBlankOrNull(quote.cover)) {
                        return;
                    }

                    // Same checks as the two cases above, but the task receives 1 as its last
                    // argument instead of 0.
                    new QuoteImageTask(this.activity, AppSettings.currentQuote, 1).execute(new Void[0]);
                }

                break;
            case 3:
                currentTab = AppSettings.currentTab;
                MainActivity mainActivity = this.activity;
                // The index is bounded by the current tab's list, so it stays within 0 to size-1.
                // For example, with 5 quotes it stops at 4. Tab 3 is the favourites list.
                if (currentTab == 0 && AppSettings.currentIndex < AppSettings.quotes0.size() - 1) {
                    ++AppSettings.currentIndex;
                    mainActivity.quoteSlider.setCurrentPage(AppSettings.currentIndex);
                }

                // Each check accepts a different tab value; e.g. on tab 1 with 3 quotes and index
                // 1, the index becomes 2 and the slider moves there, while at index 2 nothing
                // changes.
                if (AppSettings.currentTab == 1 && AppSettings.currentIndex < AppSettings.quotes1.size() - 1) {
                    ++AppSettings.currentIndex;
                    mainActivity.quoteSlider.setCurrentPage(AppSettings.currentIndex);
                }

                if (AppSettings.currentTab == 2 && AppSettings.currentIndex < AppSettings.quotes2.size() - 1) {
                    ++AppSettings.currentIndex;
                    mainActivity.quoteSlider.setCurrentPage(AppSettings.currentIndex);
                }

                if (AppSettings.currentTab == 3 && AppSettings.currentIndex < AppSettings.favorites.size() - 1) {
                    ++AppSettings.currentIndex;
                    mainActivity.quoteSlider.setCurrentPage(AppSettings.currentIndex);
                }

                break;
            case 4:
                // Stops at index 0.
                if (AppSettings.currentTab == 0 && AppSettings.currentIndex > 0) {
                    // The lower bound 0 does not depend on the list, so the four checks differ
                    // only in which tab they accept; a tab value outside 0 to 3 leaves the index
                    // unchanged.
                    --AppSettings.currentIndex;
                    activity.quoteSlider.setCurrentPage(AppSettings.currentIndex);
                }

                if (AppSettings.currentTab == 1 && AppSettings.currentIndex > 0) {
                    --AppSettings.currentIndex;
                    activity.quoteSlider.setCurrentPage(AppSettings.currentIndex);
                }

                if (AppSettings.currentTab == 2 && AppSettings.currentIndex > 0) {
                    --AppSettings.currentIndex;
                    activity.quoteSlider.setCurrentPage(AppSettings.currentIndex);
                }

                if (AppSettings.currentTab == 3 && AppSettings.currentIndex > 0) {
                    --AppSettings.currentIndex;
                    activity.quoteSlider.setCurrentPage(AppSettings.currentIndex);
                }

                break;
            case 5:
                quote = AppSettings.currentQuote;
                if (quote == null) {
                    return;
                }

                // An existing favourite loses a like and is removed; a new one gains a like, is
                // appended, and starts a QuoteActionTask with the quote id and 1. Unliking starts
                // no task.
                if (StoreUtils.isFavorite(quote)) {
                    this.activity.likeButton.setImageResource(R.drawable.baseline_favorite_border_24);
                    --AppSettings.currentQuote.likeNum;
                    // Removal matches by id, so every entry with the current quote's id is
                    // dropped, not just one object.
                    AppSettings.favorites.removeIf(q -> q.id.equals(AppSettings.currentQuote.id));
                } else {
                    this.activity.likeButton.setImageResource(R.drawable.baseline_favorite_24);
                    ++AppSettings.currentQuote.likeNum;
                    AppSettings.favorites.add(AppSettings.currentQuote);
                    new QuoteActionTask(this.activity, AppSettings.currentQuote.id, 1).execute(new Void[0]);
                }

                // Both branches refresh the label from likeNum; concatenating with an empty string
                // turns the int into text.
                this.activity.likeCount.setText("" + AppSettings.currentQuote.likeNum);
                break;
            default:
                // Favourites are saved on every pass through this branch, even when the quote view
                // is already hidden.
                StoreUtils.saveFavorites(this.activity);
                // Only a visible quote view is hidden, which brings back the navigation and ad
                // container; this reverses what QuoteSelectListener.onQuoteSelected does.
                if (this.activity.rootLayout.getVisibility() == View.VISIBLE) {
                    this.activity.rootLayout.setVisibility(View.GONE);
                    this.activity.bottomNavigation.setVisibility(View.VISIBLE);
                    this.activity.adContainer.setVisibility(View.VISIBLE);
                }
        }
    }
}
