package funny.meme.quote.utils;

import A0.a_2;

import android.app.Activity;

import java.util.List;

public final class QuotePagerAdapter extends a_2 {

    /**
     * QuoteSlider.setup sets this to the same list that QuotePageListener indexes.
     */
    public List quotes;

    public Activity activity;
}
