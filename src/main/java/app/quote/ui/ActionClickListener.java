/*
 * Handles clicks for two kinds of caller, chosen by kind. Kinds 0 and 1 come from a QuoteAdapter
 * and start a QuoteImageTask for the payload quote, with third argument 1 or 0. Any other kind
 * expects an ActionFragment as target and a Dialog as payload. It closes the dialog, then shows
 * the fragment's rewarded ad, or a styled error toast when no ad is loaded.
 */
package app.quote.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.rewarded.RewardedAd;

import es.dmoral.toasty.Toasty;

import app.quote.async.QuoteImageTask;

import funny.meme.quote.R;
import funny.meme.quote.model.Quotes;

import app.quote.BaseActivity;

import app.quote.ui2.ActionFragment;
import app.quote.ui2.RefreshHandler;

public final class ActionClickListener implements View.OnClickListener
{
	/**
	 * A QuoteAdapter for kinds 0 and 1, an ActionFragment otherwise; the casts in onClick throw
	 * ClassCastException if this does not match kind.
	 */
	public final Object target;
	public final Object payload;
	public final int    kind;

	public ActionClickListener( Object target, int kind, Object payload )
	{
		this.kind    = kind;
		this.target  = target;
		this.payload = payload;
	}

	@Override
	public void onClick( View v )
	{
		switch( kind )
		{
			case 0:
				new QuoteImageTask( ( ( QuoteAdapter ) target ).activity, ( Quotes ) payload, 1 ).execute();
				return;
			case 1:
				new QuoteImageTask( ( ( QuoteAdapter ) target ).activity, ( Quotes ) payload, 0 ).execute();
				return;
			default:
				( ( Dialog ) payload ).dismiss();
				final ActionFragment fragment = ( ActionFragment ) target;
				final RewardedAd rewardedAd   = fragment.rewardedAd;
				final BaseActivity host           = fragment.host;
				// When an ad is loaded it is shown over host, with a RefreshHandler built from 4
				// and this listener passed as the reward listener; nothing else runs on this path.
				if( null != rewardedAd ) rewardedAd.show( host, new RefreshHandler( 4, this ) );
				else
				{
					// Styled error toast with a tinted icon and background
					final String   message         = host.getString( R.string.failed_to_load_ad );
					final Drawable icon            = ContextCompat.getDrawable( host, R.drawable.ic_toast_error );
					final int      backgroundColor = ContextCompat.getColor( host, R.color.toast_background );
					final int      textColor       = ContextCompat.getColor( host, R.color.toast_text );
					// Made with empty text only to obtain a Toast; setView below replaces its
					// content with the inflated layout.
					final Toast    toast           = Toast.makeText( host, "", Toast.LENGTH_SHORT );
					final View     toastView       = ( ( LayoutInflater ) host.getSystemService( Context.LAYOUT_INFLATER_SERVICE ) ).inflate( R.layout.toast_error, null );
					final ImageView iconView       = toastView.findViewById( R.id.toast_icon );
					final TextView  textView       = toastView.findViewById( R.id.toast_text );
					final Drawable background      = ( NinePatchDrawable ) ContextCompat.getDrawable( host, R.drawable.toast_frame );
					final PorterDuff.Mode mode     = PorterDuff.Mode.SRC_IN;
					// SRC_IN keeps the nine-patch's shape and alpha but paints all its visible
					// pixels in the background color.
					background.setColorFilter( backgroundColor, mode );
					toastView.setBackground( background );
					// Checked before the icon is first dereferenced, so a missing drawable ends in
					// IllegalArgumentException instead of a toast.
					if( null == icon ) throw new IllegalArgumentException( "Avoid passing 'icon' as null if 'withIcon' is set to true" );
					if( Toasty.tintIcon ) icon.setColorFilter( textColor, mode );
					iconView.setBackground( icon );
					textView.setText( message );
					textView.setTextColor( textColor );
					// Typeface, size in sp and the tint switch come from Toasty's shared static
					// settings, so changing them there changes this toast too.
					textView.setTypeface( Toasty.currentTypeface );
					textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, Toasty.textSize );
					toast.setView( toastView );
					// When Toasty.allowQueue is false, the previously stored toast is cancelled and
					// replaced, so at most one such toast shows.
					if( !Toasty.allowQueue )
					{
						final Toast lastToast = Toasty.lastToast;
						if( null != lastToast ) lastToast.cancel();
						Toasty.lastToast = toast;
					}
					toast.show();
				}
		}
	}
}
