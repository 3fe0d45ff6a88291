/*
 * Covers the settings screen: preference storage, the marks on the interest bubbles, and their
 * effect on later FOR YOU pages and the preload. open reuses one MainActivity per test, so a
 * second call opens a new SettingActivity that rebuilds its view from the saved preferences.
 * Backgrounds are checked by the resource id the drawable was built from, through Robolectric's
 * drawable shadow. The night-mode test swaps in the AlarmThenStop shadow, so the switch's restart
 * path ends in an exception the test catches.
 */
package funny.meme.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import config.AppSettings;

import funny.meme.quote.activity.MainActivity;
import funny.meme.quote.activity.SettingActivity;
import funny.meme.quote.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the bottom bar's fourth item. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    SettingActivity open() throws Exception {
        // main is kept across calls so the second open in a test shows the state the first one
        // saved.
        if (main == null) main = AppHarness.start();
        main.bottomNavigation.getChildAt(3).performClick();
        // AppHarness.next takes the SettingActivity that the tap started.
        return AppHarness.next(main, SettingActivity.class);
    }

    static SharedPreferences prefs() {
        return AppHarness.app().getSharedPreferences("PREFERENCES_APP", 0);
    }

    static int drawn(View view) {
        // Gives the drawable resource the background was created from, not what it looks like.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tappedInterestsAreSavedMarkedAndSentWithTheNextForYouPageAndThePreload() throws Exception {
        SettingActivity settings = open();
        // Worked case: option8 is tapped once and option2 twice, so option2 is added and then
        // removed, leaving only "sport,".
        settings.option8Text.performClick();
        settings.option2Text.performClick();
        settings.option2Text.performClick();
        assertEquals(R.drawable.text_bubble_shape_solid, drawn(settings.option8Text));
        assertEquals(R.drawable.text_bubble_shape, drawn(settings.option2Text));
        assertEquals("sport,", prefs().getString("INTERRESTED", ""));
        settings = open();
        // Once reopened, a saved interest is marked with option_selected instead of the solid
        // bubble shown at tap time.
        assertEquals(R.drawable.option_selected, drawn(settings.option8Text));
        assertEquals(R.drawable.text_bubble_shape, drawn(settings.option2Text));
        // FOR YOU held ids 25-34; of the older ones only 35 is about sport.
        main.bottomNavigation.getChildAt(0).performClick();
        main.pagerAdapter.tabLayout.getTabAt(2).view.performClick();
        AppHarness.settle();
        RecyclerView list = main.pagerAdapter.placeholderFragment.recyclerView;
        // Scrolling until the list can go no further down makes FOR YOU request its next page.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 500);
            AppHarness.settle();
        }
        // Waiting on the fragment's loading flag makes sure the last page request has finished
        // before counting.
        AppHarness.waitUntil(() -> !main.pagerAdapter.placeholderFragment.loading);
        // Ten first-page quotes plus the one sport quote from the older ids gives 11.
        assertEquals(11, AppSettings.quotes2.size());
        assertEquals("35", AppSettings.quotes2.get(10).id);
        // The preload holds NEW's and HOT's first ten and the two FOR YOU quotes about sport.
        main.bottomNavigation.getChildAt(2).performClick();
        AppHarness.settle();
        main.ratingFragmentAdapter.actionButton.performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The download has ended once the button is enabled again.
        AppHarness.waitUntil(() -> main.ratingFragmentAdapter.actionButton.isEnabled());
        assertEquals(22, AppSettings.preloads.size());
    }

    @Test
    public void aCustomInterestIsAddedAndAnEmptyOneIsNot() throws Exception {
        SettingActivity settings = open();
        // Each word goes through the dialog: " cats " is stored trimmed with a trailing comma, and
        // the blank " " adds nothing.
        for (String word : new String[] {" cats ", " "}) {
            settings.findViewById(R.id.customInterest).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(word);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppHarness.settle();
        }
        // The in-memory interests and the saved preference must agree.
        assertEquals("cats,", AppSettings.interests);
        assertEquals("cats,", prefs().getString("INTERRESTED", ""));
    }

    @Test
    public void theLanguageSpinnerShowsAndStoresTheChoice() throws Exception {
        // Set before open so the spinner starts on the third language.
        AppSettings.languageIndex = 2;
        SettingActivity settings = open();
        assertEquals(settings.getResources().getStringArray(R.array.language_list)[2], settings.languageSpinner.getSelectedItem());
        // Changing the selection must write the new index back into AppSettings.
        settings.languageSpinner.setSelection(1);
        AppHarness.settle();
        assertEquals(1, AppSettings.languageIndex);
    }

    @Test
    public void theOfflineSwitchShowsAndSavesItsState() throws Exception {
        // An OFFLINE of 1 must show soundSwitch checked, and one tap must turn both the field and
        // the stored value to 0.
        prefs().edit().putInt("OFFLINE", 1).commit();
        SettingActivity settings = open();
        assertTrue(settings.soundSwitch.isChecked());
        settings.soundSwitch.performClick();
        assertEquals(0, AppSettings.offline);
        assertEquals(0, prefs().getInt("OFFLINE", 1));
    }

    /** Lets the alarm be set, then stops the listener before its System.exit. */
    @Implements(AlarmManager.class)
    public static class AlarmThenStop extends ShadowAlarmManager {
        /**
         * The alarm is recorded by super.set before the throw, so the test can still inspect it;
         * the exception is what assertThrows expects.
         */
        @Implementation
        protected void set(int type, long at, PendingIntent operation) {
            super.set(type, at, operation);
            throw new IllegalStateException("stopped before exit");
        }
    }

    @Test
    @Config(shadows = AlarmThenStop.class)
    public void nightStartUsesNightColoursAndTheSwitchSavesAndSchedulesARestart() throws Exception {
        prefs().edit().putInt("NIGHTMODE", 1).commit();
        SettingActivity settings = open();
        // A stored NIGHTMODE of 1 must give the dark status bar colour when the screen opens.
        assertEquals(0xFF212121, settings.getWindow().getStatusBarColor());
        assertTrue(settings.vibrationSwitch.isChecked());
        // The click saves the mode, shows the toast and sets the alarm, and then ends in the
        // shadow's exception.
        assertThrows(IllegalStateException.class, settings.vibrationSwitch::performClick);
        assertEquals(0, prefs().getInt("NIGHTMODE", 1));
        assertEquals(settings.getString(R.string.reopentoapply), ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        // The next scheduled alarm must restart the app at SplashActivity.
        PendingIntent restart = alarms.getNextScheduledAlarm().operation;
        assertEquals(SplashActivity.class.getName(), shadowOf(restart).getSavedIntent().getComponent().getClassName());
    }
}
