/*
 * On click, opens a dialog with a text field. OK trims the entry; unless it is empty or already
 * present, it appends the entry plus a comma to AppSettings.interests and commits that string
 * under the key INTERRESTED in PREFERENCES_APP. Cancel closes the dialog and changes nothing.
 */
package click;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import config.AppSettings;

import funny.meme.quote.activity.SettingActivity;

/**
 * Kind 6: asks for an interest of the user's own and adds "word," to the saved interests, as
 * InterestToggleListener does; an empty word adds nothing.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingActivity activity;

    public ViewClickListener(int kind, SettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final EditText input = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Your interest")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String word = input.getText().toString().trim();
                    // The added leading comma puts every stored word between commas. With
                    // interests "cats,dogs," the word "dogs" matches ",dogs," and is skipped,
                    // while "dog" does not match.
                    if (word.isEmpty() || ("," + AppSettings.interests).contains("," + word + ",")) {
                        return;
                    }
                    // The trailing comma keeps the form that the duplicate check above relies on.
                    AppSettings.interests += word + ",";
                    // commit writes the preference synchronously, before the dialog callback
                    // returns.
                    activity.getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE).edit().putString("INTERRESTED", AppSettings.interests).commit();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
