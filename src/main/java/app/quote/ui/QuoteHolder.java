package app.quote.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import m0.W_2;

/**
 * These fields stay null until QuoteAdapter.e assigns them after inflating.
 */
public final class QuoteHolder extends W_2{
    public ImageView cover;
    public TextView likeCount;
    public LinearLayout likeButton;

    public QuoteHolder(View itemView) {
        super(itemView);
    }

}
