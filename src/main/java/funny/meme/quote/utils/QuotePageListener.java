/*
 * ViewPager listener that acts only on page selection. It records the selected quote and its index
 * in AppSettings and tells the host's activity to refresh its like icon.
 */
package funny.meme.quote.utils;

import androidx.viewpager.widget.ViewPager;

import app.quote.QuoteSelectListener;

import config.AppSettings;

import funny.meme.quote.model.Quotes;

import java.util.ArrayList;
import java.util.List;

public final class QuotePageListener implements ViewPager.OnPageChangeListener {
    /**
     * Raw list, the same one QuoteSlider gives the adapter, so a page position indexes the
     * matching quote.
     */
    public final List quotes;
    public final QuoteSelectListener host;

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset) {
    }

    // Called when a page becomes the current one
    @Override
    public final void onPageSelected(int position) {
        // A position outside the list throws, so the list must not shrink while the pager shows
        // it.
        Quotes quote = (Quotes) this.quotes.get(position);
        QuoteSelectListener listener = this.host;
        // currentQuote is set before updateLikeIcon runs; currentIndex is only set after that call
        // returns.
        AppSettings.currentQuote = quote;
        listener.activity.updateLikeIcon();
        AppSettings.currentIndex = position;
    }

    public QuotePageListener(QuoteSelectListener host, ArrayList quotes) {
        this.host = host;
        this.quotes = quotes;
    }
}
