/*
 * Copies the spinner's selected position into the static AppSettings.languageIndex; the value is
 * not saved to preferences here.
 */
package compat;

import android.view.View;
import android.widget.AdapterView;

import config.AppSettings;

import funny.meme.quote.activity.SettingActivity;

/**
 * Kind 2: the settings screen's language choice lands in AppSettings.languageIndex.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final SettingActivity activity;

    public ItemSelectedListener(int kind, SettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The index is the adapter position, 0 for the first entry; a Spinner also reports its
        // initial selection, so the field is set on setup too.
        AppSettings.languageIndex = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
