package app.quote.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import funny.meme.quote.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views are looked up once here. primaryButton and secondaryButton are null when the layout lacks
 * button_mode or button_mode2, and QuoteAdapter.onBindViewHolder checks before use.
 */
public final class QuoteActionHolderV2 extends RecyclerView.ViewHolder
{
	public final ImageView    cover;
	public final TextView     likeCount;
	public final LinearLayout likeButton;
	public final ImageView    primaryButton;
	public final ImageView    secondaryButton;

	public QuoteActionHolderV2( View itemView )
	{
		super( itemView );
		cover           = itemView.findViewById( R.id.image );
		likeCount       = itemView.findViewById( R.id.like_count );
		likeButton      = itemView.findViewById( R.id.button_like );
		primaryButton   = itemView.findViewById( R.id.button_mode );
		secondaryButton = itemView.findViewById( R.id.button_mode2 );
	}
}
