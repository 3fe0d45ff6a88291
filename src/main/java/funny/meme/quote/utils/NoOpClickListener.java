package funny.meme.quote.utils;

import android.view.View;

/**
 * Custom ClickListener implementation which does nothing (NoOp = no operation)
 */
public final class NoOpClickListener implements View.OnClickListener {
   /**
    * Empty body, so clicks on views using this listener have no effect.
    */
   @Override
   public final void onClick(View v) {
   }
}
