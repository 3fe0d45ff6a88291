/*
 * Behaves the same as VoteClickListener: a click starts a QuoteImageTask with the adapter's
 * activity and quote, passing 1 for kind 0 and 0 otherwise; QuoteAdapter uses it for type 3 rows.
 */
package app.quote.ui;

import android.view.View;

import app.quote.async.QuoteImageTask;

import funny.meme.quote.model.Quotes;

public final class VoteClickListenerAlt implements View.OnClickListener
{
	public final QuoteAdapter adapter;
	public final Quotes quote;
	public final int kind;

	public VoteClickListenerAlt( QuoteAdapter adapter, Quotes quote, int kind )
	{
		this.kind = kind;
		this.adapter = adapter;
		this.quote = quote;
	}

	@Override
	public void onClick( View v )
	{
		switch( kind )
		{
			case 0:
				new QuoteImageTask( adapter.activity, quote, 1 ).execute();
				return;
			default:
				new QuoteImageTask( adapter.activity, quote, 0 ).execute();
		}
	}
}
