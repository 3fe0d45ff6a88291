/*
 * On each click, toggles one interest in the comma-separated AppSettings.interests string. It
 * switches the view's background between the outline and solid bubble and commits the new string
 * to shared preferences.
 */
package app.quote;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import config.AppSettings;

import funny.meme.quote.R;
import funny.meme.quote.activity.SettingActivity;

public final class InterestToggleListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final String interest;
    public final TextView view;

    public InterestToggleListener(SettingActivity activity, String interest, TextView view) {
        this.activity = activity;
        this.interest = interest;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The leading comma delimits every entry on both sides, so a short name cannot match
        // inside a longer one; e.g. "a,b," becomes ",a,b," and contains ",b,".
        if (("," + AppSettings.interests).contains("," + this.interest + ",")) {
            this.view.setBackgroundResource(R.drawable.text_bubble_shape);
            // Replacing ",b," in ",a,b," gives ",a,", and substring(1) drops the added comma,
            // leaving "a,".
            AppSettings.interests = ("," + AppSettings.interests).replace("," + this.interest + ",", ",").substring(1);
        } else {
            this.view.setBackgroundResource(R.drawable.text_bubble_shape_solid);
            // Every entry ends with a comma, which the contains test above relies on.
            AppSettings.interests += this.interest + ",";
        }

        this.activity.getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE).edit().putString("INTERRESTED", AppSettings.interests).commit();
    }
}
