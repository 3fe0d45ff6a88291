/*
 * Click listener that closes the dialog it was built with, whatever its type number.
 */
package funny.meme.quote.utils;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
   public final int type;
   public final Dialog dialog;

   // Every type simply dismisses the dialog
   @Override
   public final void onClick(View v) {
      switch (type) {
         case 0:
            dialog.dismiss();
            return;
         case 1:
            dialog.dismiss();
            return;
         default:
            dialog.dismiss();
            return;
      }
   }

   /**
    * Takes the dialog first and the type second.
    */
   public DialogDismissListener(Dialog dialogDismiss, int type) {
      this.type = type;
      this.dialog = dialogDismiss;
   }
}
