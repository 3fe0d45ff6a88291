/*
 * Each click builds a new confirmation dialog in the fragment's host. The dialog holds one button,
 * whose handler is ActionClickListener kind 2.
 */
package app.quote.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import app.quote.ui.ActionClickListener;
import app.quote.ui2.ActionFragment;

import funny.meme.quote.R;

/**
 * Kind 7: the offline page's browse button asks for confirmation; the dialog's button carries
 * ActionClickListener kind 2, which shows the rewarded ad and starts the download.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionFragment fragment;

    public ClickListener(int kind, ActionFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = new Dialog(fragment.host);
        dialog.setTitle(R.string.download_confirm);
        Button confirm = new Button(fragment.host);
        confirm.setText(R.string.download_watch_ad);
        // The listener is given the dialog as well as the fragment. The button is the dialog's
        // whole content, so tapping it is the only way to go on besides dismissing the dialog.
        confirm.setOnClickListener(new ActionClickListener(fragment, 2, dialog));
        dialog.setContentView(confirm);
        dialog.show();
    }
}
