/*
 * PageChangeCallback and TabClickListener call onSliderPageChanged with a tab index;
 * PageChangeCallback passes 3 for the favourites grid.
 */
package slider;

import funny.meme.quote.model.Quotes;

/**
 * What the slider's list and pages report: a quote picked at an index, and the list to show.
 */
public interface QuoteSliderCallback {
    void onQuoteSelected(Quotes quotes, int index);

    void onSliderPageChanged(int tab);
}
