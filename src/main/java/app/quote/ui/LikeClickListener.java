/*
 * Handles taps on a row's like button. It tells the adapter's selection listener which quote and
 * position were tapped, then starts a QuoteActionTask with the quote's id and argument 0.
 */
package app.quote.ui;

import android.view.View;

import app.quote.async.QuoteActionTask;

import funny.meme.quote.model.Quotes;

import androidx.recyclerview.widget.RecyclerView;

/**
 * onBindViewHolder creates one per row, with kind 0 to 3 by adapter type. position is the index at
 * bind time.
 */
public final class LikeClickListener implements View.OnClickListener {
    /**
     * Typed as any adapter, but every branch casts it to QuoteAdapter, so any other adapter type
     * throws ClassCastException on click.
     */
    public final RecyclerView.Adapter adapter;
    public final Quotes quote;
    public final int position;
    public final int kind;

    public LikeClickListener(RecyclerView.Adapter adapter, Quotes quote, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.quote = quote;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Every kind runs identical steps; kind only records which adapter type bound the row. The
        // adapter's listener must be set, or the first call throws NullPointerException before the
        // task starts.
        switch (kind) {
            case 0: {
                QuoteAdapter quoteAdapter = (QuoteAdapter) adapter;
                quoteAdapter.listener.onQuoteSelected(quote, position);
                new QuoteActionTask(quoteAdapter.activity, quote.id, 0).execute();
                return;
            }
            case 1: {
                QuoteAdapter quoteAdapter = (QuoteAdapter) adapter;
                quoteAdapter.listener.onQuoteSelected(quote, position);
                new QuoteActionTask(quoteAdapter.activity, quote.id, 0).execute();
                return;
            }
            case 2: {
                QuoteAdapter quoteAdapter = (QuoteAdapter) adapter;
                quoteAdapter.listener.onQuoteSelected(quote, position);
                new QuoteActionTask(quoteAdapter.activity, quote.id, 0).execute();
                return;
            }
            default: {
                QuoteAdapter quoteAdapter = (QuoteAdapter) adapter;
                quoteAdapter.listener.onQuoteSelected(quote, position);
                new QuoteActionTask(quoteAdapter.activity, quote.id, 0).execute();
                return;
            }
        }
    }
}
