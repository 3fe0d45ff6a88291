/*
 * Handles two buttons of a TabbedFragment, chosen by action. Action 0 flips the shared
 * AppSettings.layoutMode between 0 and 1, updates the button icon and asks the three page
 * fragments to rebuild their lists. Any other action opens a non-cancelable options dialog whose
 * checkboxes show and edit the hideViewed and hideVoted settings.
 */
package app.quote.ui2;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.quote.BaseActivity;
import funny.meme.quote.R;
import funny.meme.quote.utils.DialogDismissListener;
import funny.meme.quote.utils.PreferenceToggleListener;
import config.AppSettings;

public final class SettingsClickListener implements View.OnClickListener {
    public final TabbedFragment owner;
    public final int action;

    public SettingsClickListener(TabbedFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        switch(action) {
            case 0:
                // A layoutMode other than 0 or 1 is left as it is, yet the three fragments are
                // still rebuilt.
                if (AppSettings.layoutMode == 0) {
                    AppSettings.layoutMode = 1;
                    // The icon shows the new mode: switching to 1 sets the list icon, and
                    // switching to 0 sets the grid icon.
                    owner.leftImage.setImageResource(R.drawable.ic_baseline_view_list_24);
                } else if (AppSettings.layoutMode == 1) {
                    AppSettings.layoutMode = 0;
                    owner.leftImage.setImageResource(R.drawable.ic_baseline_grid_view_24);
                }

                owner.quoteFragment.setupRecycler();
                owner.memeFragment.setupRecycler();
                owner.placeholderFragment.rebuildLayout();
                break;
            default:
                final BaseActivity host = owner.host;
                Dialog dialog = new Dialog(host);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Because of setCancelable(false), neither the back key nor a touch outside closes
                // the dialog, so it relies on the close button and image handlers set below.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.options_dialog);
                Button closeButton = dialog.findViewById(R.id.close);
                ImageView closeImage = dialog.findViewById(R.id.imageView);
                CheckBox gridCheckBox = dialog.findViewById(R.id.cbGrid);
                CheckBox adultCheckBox = dialog.findViewById(R.id.cb18);
                // Checkboxes start unchecked and are ticked only when the setting equals 1. The
                // listeners are attached afterwards, so this initial ticking does not reach
                // PreferenceToggleListener.
                if (AppSettings.hideViewed == 1) {
                    gridCheckBox.setChecked(true);
                }
                if (AppSettings.hideVoted == 1) {
                    adultCheckBox.setChecked(true);
                }
                gridCheckBox.setOnCheckedChangeListener(new PreferenceToggleListener(host, 0));
                adultCheckBox.setOnCheckedChangeListener(new PreferenceToggleListener(host, 1));
                closeButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                closeImage.setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();
        }
    }
}
