/*
 * Binds quotes from one of four static lists in AppSettings into RecyclerView rows. The type fixed
 * at construction picks the list (quotesA to quotesD), the holder class and the layout in all
 * three overridden methods; any type other than 0, 1 or 2 takes the last branch. The caller must
 * set inflater before holders are created, and activity and listener before rows are bound or
 * clicked. Each bound row loads its cover with Glide, shows its like count and gets click
 * listeners that read activity and listener back from this adapter.
 */
package app.quote.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Preconditions;

import funny.meme.quote.R;
import funny.meme.quote.model.Quotes;
import funny.meme.quote.utils.StoreUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.quote.QuoteSelectListener;

import config.AppSettings;

public final class QuoteAdapter extends RecyclerView.Adapter {
    /**
     * Final, so one adapter serves one list; for example, type 2 means quotesC,
     * QuoteActionHolderV2 and VoteClickListener buttons.
     */
    public final int type;
    /**
     * Read on every like click by LikeClickListener; a null here makes those clicks throw
     * NullPointerException.
     */
    public QuoteSelectListener listener;
    /**
     * Used as the Glide context and passed to the tasks that click listeners start; bind checks it
     * for null before loading a cover.
     */
    public Activity activity;
    /**
     * Must be set before the first onCreateViewHolder call, which inflates every row with it.
     */
    public LayoutInflater inflater;

    public QuoteAdapter(int type) {
        super();
        this.type = type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Per type, the holder class returned here must match onBindViewHolder's cast. layoutMode is
        // read when the holder is created, not at bind time.
        switch (type) {
            // QuoteHolder does no lookups of its own, so its three views are filled in here right
            // after inflating.
            case 0: {
                View view = inflater.inflate(R.layout.quote_list_item1, parent, false);
                QuoteHolder holder = new QuoteHolder(view);
                holder.cover = view.findViewById(R.id.image);
                holder.likeCount = view.findViewById(R.id.like_count);
                holder.likeButton = view.findViewById(R.id.button_like);
                return holder;
            }
            case 1: {
                // layoutMode 0 picks the plain layout and any other value picks the alternative;
                // for example, layoutMode 1 gives quote_list_item4.
                if (AppSettings.layoutMode == 0) {
                    View view = inflater.inflate(R.layout.quote_list_item2, parent, false);
                    return new QuoteActionHolder(view);
                }
                View view = inflater.inflate(R.layout.quote_list_item4, parent, false);
                return new QuoteActionHolder(view);
            }
            case 2: {
                if (AppSettings.layoutMode == 0) {
                    View view = inflater.inflate(R.layout.quote_list_item6, parent, false);
                    return new QuoteActionHolderV2(view);
                }
                // Types 2 and 3 share quote_list_item3 outside layoutMode 0 but keep separate
                // holder classes.
                View view2 = inflater.inflate(R.layout.quote_list_item3, parent, false);
                return new QuoteActionHolderV2(view2);
            }
            // Reached for type 3 and for any unlisted type; type 5, for example, behaves exactly
            // like 3.
            default: {
                if (AppSettings.layoutMode == 0) {
                    View view = inflater.inflate(R.layout.quote_list_item5, parent, false);
                    return new QuoteActionHolderV3(view);
                }
                View viewDefault = inflater.inflate(R.layout.quote_list_item3, parent, false);
                return new QuoteActionHolderV3(viewDefault);
            }
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0: {
                QuoteHolder quoteHolder = (QuoteHolder) holder;
                // position indexes the same static list getItemCount() sizes, so the two must
                // stay in step.
                Quotes quote = AppSettings.quotesA.get(position);

                // Only a non-blank cover containing http is loaded; otherwise the cover view is
                // left untouched and keeps whatever image it already shows.
                if (!StoreUtils.isBlankOrNull(quote.cover) && quote.cover.contains("http")) {
                    // Throws NullPointerException with this message when activity is null, before
                    // any Glide call.
                    Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    // The RequestManager is fetched for the activity, and the request builder is
                    // made directly from its Glide instance and context, loading the URL as a
                    // Drawable.
                    RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
                    new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                            .load(quote.cover).into(quoteHolder.cover);

                }
                // The text is a plus sign and the count; for example, likeNum 12 shows "+ 12".
                quoteHolder.likeCount.setText("+ " + quote.likeNum);
                // A new listener on each bind replaces the one left from the holder's previous
                // row, so clicks use this row's quote and position.
                View.OnClickListener likeClickListener = new LikeClickListener(this, quote, position, 0);
                quoteHolder.likeButton.setOnClickListener(likeClickListener);

            }
            // Ends case 0; without it control would fall into case 1 and cast the QuoteHolder to
            // QuoteActionHolder.
            return;
            case 1: {
                QuoteActionHolder actionHolder = (QuoteActionHolder) holder;
                Quotes quote = AppSettings.quotesB.get(position);
                if (!StoreUtils.isBlankOrNull(quote.cover) && quote.cover.contains("http")) {
                    Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
                    // Types 1 and 2 also cache all variants on disk and center-crop into the view;
                    // types 0 and 3 load with Glide's defaults.
                    new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                            .load(quote.cover).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop().into(actionHolder.cover);
                }
                actionHolder.likeCount.setText("+ " + quote.likeNum);
                View.OnClickListener likeClickListener = new LikeClickListener(this, quote, position, 1);
                actionHolder.likeButton.setOnClickListener(likeClickListener);

                // Mode buttons get listeners only when layoutMode is 1, the mode that inflates
                // quote_list_item4 for this type.
                if(AppSettings.layoutMode==1) {
                    if (actionHolder.primaryButton != null) {
                        // ActionClickListener kind 0 leads to QuoteImageTask with argument 1 and
                        // kind 1 to argument 0, the same split VoteClickListener and
                        // VoteClickListenerAlt make for types 2 and 3.
                        actionHolder.primaryButton.setOnClickListener(new ActionClickListener(this,0, quote));
                    }
                    if (actionHolder.secondaryButton != null) {
                        actionHolder.secondaryButton.setOnClickListener(new ActionClickListener(this,1, quote));
                    }
                }
            }
            return;
            case 2: {
                QuoteActionHolderV2 actionHolder = (QuoteActionHolderV2) holder;
                Quotes quote = AppSettings.quotesC.get(position);
                if (!StoreUtils.isBlankOrNull(quote.cover) && quote.cover.contains("http")) {
                    Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
                    new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                            .load(quote.cover).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop().into(actionHolder.cover);
                }
                actionHolder.likeCount.setText("+ " + quote.likeNum);
                View.OnClickListener likeClickListener = new LikeClickListener(this, quote, position, 2);
                actionHolder.likeButton.setOnClickListener(likeClickListener);

                if(AppSettings.layoutMode==1) {
                    if (actionHolder.primaryButton != null) {
                        // The primary button passes kind 0 and the secondary kind 1; type 2
                        // differs from type 1 here only in the listener class.
                        actionHolder.primaryButton.setOnClickListener(new VoteClickListener(this, quote, 0));
                    }
                    if (actionHolder.secondaryButton != null) {
                        actionHolder.secondaryButton.setOnClickListener(new VoteClickListener(this, quote, 1));
                    }
                }
            }
            return;
            default: {
                QuoteActionHolderV3 actionHolder = (QuoteActionHolderV3) holder;
                Quotes quote = AppSettings.quotesD.get(position);
                if (!StoreUtils.isBlankOrNull(quote.cover) && quote.cover.contains("http")) {
                    Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
                    new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                            .load(quote.cover).into(actionHolder.cover);
                }
                actionHolder.likeCount.setText("+ " + quote.likeNum);
                View.OnClickListener likeClickListener = new LikeClickListener(this, quote, position, 3);
                actionHolder.likeButton.setOnClickListener(likeClickListener);

                if(AppSettings.layoutMode==1) {
                    if (actionHolder.primaryButton != null) {
                        actionHolder.primaryButton.setOnClickListener(new VoteClickListenerAlt(this, quote, 0));
                    }
                    if (actionHolder.secondaryButton != null) {
                        actionHolder.secondaryButton.setOnClickListener(new VoteClickListenerAlt(this, quote, 1));
                    }
                }
            }
            return;
        }
    }

    @Override
    public final int getItemCount() {
        // Must be the size of the list that onBindViewHolder indexes for the same type, or binding reads
        // past its end.
        switch (type) {
            case 0:
                return AppSettings.quotesA.size();
            case 1:
                return AppSettings.quotesB.size();
            case 2:
                return AppSettings.quotesC.size();
            // The default mirrors the other two switches, so unlisted types count quotesD.
            default:
                return AppSettings.quotesD.size();
        }

    }


}
