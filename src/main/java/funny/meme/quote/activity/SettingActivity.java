/*
 * Settings screen that highlights the interest words already chosen, lets each one be toggled, and
 * binds two switches and a language spinner to AppSettings values. soundSwitch shows
 * AppSettings.offline and vibrationSwitch shows AppSettings.nightMode. The switches get their
 * initial state before their listeners are attached, so restoring that state does not trigger the
 * listeners.
 */
package funny.meme.quote.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import click.ViewClickListener;

import compat.ItemSelectedListener;

import config.AppSettings;

import app.quote.BaseActivity;
import app.quote.InterestToggleListener;
import app.quote.SettingToggleListener;

import funny.meme.quote.R;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {

    public TextView option1Text;
    public TextView option2Text;
    public TextView option3Text;
    public TextView option4Text;
    public TextView option5Text;
    public TextView option6Text;
    public TextView option7Text;
    public TextView option8Text;
    public Spinner languageSpinner;
    public Switch soundSwitch;
    public Switch vibrationSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // The eight option views show interest words; their layout text is the key matched against
        // AppSettings.interests.
        option1Text = findViewById(R.id.option1Text);
        option2Text = findViewById(R.id.option2Text);
        option3Text = findViewById(R.id.option3Text);
        option4Text = findViewById(R.id.option4Text);
        option5Text = findViewById(R.id.option5Text);
        option6Text = findViewById(R.id.option6Text);
        option7Text = findViewById(R.id.option7Text);
        option8Text = findViewById(R.id.option8Text);

        bindWordClick(option1Text);
        bindWordClick(option2Text);
        bindWordClick(option3Text);
        bindWordClick(option4Text);
        bindWordClick(option5Text);
        bindWordClick(option6Text);
        bindWordClick(option7Text);
        bindWordClick(option8Text);

        // A separate view opens the custom-interest action.
        findViewById(R.id.customInterest)
                .setOnClickListener(new ViewClickListener(6, this));

        // The spinner selects by position, so the order of language_list must match the index
        // stored in AppSettings.languageIndex.
        String[] listItems = getResources().getStringArray(R.array.language_list);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listItems);

        languageSpinner = findViewById(R.id.active_language_spinner);

        languageSpinner.setAdapter(adapter);

        soundSwitch = findViewById(R.id.soundSwitch);

        vibrationSwitch = findViewById(R.id.vibrationSwitch);

        // Only the value 1 checks either switch; any other value leaves the layout's default.
        if(AppSettings.offline == 1)
            soundSwitch.setChecked(true);

        if(AppSettings.nightMode == 1)
            vibrationSwitch.setChecked(true);

        // Attached after the setChecked calls above, so the listener only sees changes made by the
        // user.
        soundSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 0));

        vibrationSwitch.setOnCheckedChangeListener(new SettingToggleListener(this, 1));

        languageSpinner.setSelection(AppSettings.languageIndex);

        // The spinner listener is set after setSelection, again after the stored state has been
        // applied.
        languageSpinner.setOnItemSelectedListener(new ItemSelectedListener(2, this));
    }

    public final void bindWordClick(final TextView text){
        String word = text.getText().toString();

        // An option with empty text gets neither a highlight nor a click listener.
        if(word == null || word.equals("")){
            return;
        }

        // AppSettings.interests is matched as a comma-separated list in which each entry,
        // including the last, is followed by a comma. The leading comma lets the first entry
        // match. With "cat,dog," the word "dog" matches because ",cat,dog," contains ",dog,", but
        // "do" does not.
        if(("," + AppSettings.interests).contains("," + word + ",")){
            text.setBackgroundResource(R.drawable.option_selected);
        }

        // Every non-empty option gets its own listener holding this activity, the word and the
        // view, whether it is highlighted or not.
        text.setOnClickListener(new InterestToggleListener(this, word, text));
    }
}
