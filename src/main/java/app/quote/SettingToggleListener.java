/*
 * Handles the settings screen's switches; the mode given at construction decides which setting
 * changes. Mode 0 stores the offline flag. Any other mode stores the night-mode flag and restarts
 * the app. Each value is kept as 1 or 0, both in AppSettings and in preferences.
 */
package app.quote;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Toast;

import config.AppSettings;

import funny.meme.quote.R;
import funny.meme.quote.activity.SettingActivity;
import funny.meme.quote.activity.SplashActivity;
import funny.meme.quote.utils.StoreUtils;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;
    public final int mode;

    public SettingToggleListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(this.mode) {
            case 0:
                // Unlike the default branch, this takes effect without a restart.
                AppSettings.offline = isChecked ? 1 : 0;
                StoreUtils.savePreferenceInt(activity, "OFFLINE", AppSettings.offline);
                break;
            default:
                if(isChecked) {
                    AppSettings.nightMode = 1;
                    StoreUtils.savePreferenceInt(this.activity, "NIGHTMODE", 1);
                }
                else {
                    AppSettings.nightMode = 0;
                    StoreUtils.savePreferenceInt(this.activity, "NIGHTMODE", 0);
                }

                Toast.makeText(this.activity, this.activity.getString(R.string.reopentoapply), Toast.LENGTH_LONG).show();
                // An alarm 100 ms ahead relaunches SplashActivity after System.exit ends the
                // process, so the new night-mode value is read at start. FLAG_CANCEL_CURRENT
                // replaces any earlier pending restart with request code 123456.
                PendingIntent restartIntent = PendingIntent.getActivity(this.activity, 123456, new Intent(this.activity, SplashActivity.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                ((AlarmManager)this.activity.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent);
                System.exit(0);
                break;
        }
    }
}
