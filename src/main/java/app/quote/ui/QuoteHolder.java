package app.quote.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * These fields stay null until QuoteAdapter.onCreateViewHolder assigns them after inflating.
 */
public final class QuoteHolder extends RecyclerView.ViewHolder{
    public ImageView cover;
    public TextView likeCount;
    public LinearLayout likeButton;

    public QuoteHolder(View itemView) {
        super(itemView);
    }

}
