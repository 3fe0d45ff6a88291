/*
 * Switch listener that turns the checked state into 1 or 0. It writes that value to the in-memory
 * AppSettings field and saves it under the matching key, which SplashActivity reads back at the
 * next launch.
 */
package funny.meme.quote.utils;

import android.app.Activity;
import android.widget.CompoundButton;

import config.AppSettings;

/**
 * Stores a switch state as the hide-viewed (type 0) or hide-voted (other types) preference.
 */
public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final int type;
   public final Activity activity;

   @Override
   public final void onCheckedChanged(CompoundButton btn, boolean checked) {
      switch(this.type) {
      case 0: {
         Activity activity = this.activity;
         // Checked maps to 1 and unchecked to 0, the same ints SplashActivity reads with a default
         // of 0.
         int value;
         if (checked) {
            value = 1;
         } else {
            value = 0;
         }

         // The in-memory field changes first, so the current session sees the new value even
         // before the commit to storage finishes.
         AppSettings.hideViewed = value;
         StoreUtils.savePreferenceInt(activity, "HIDE_VIEWED", value);
         return;
      }
      default: {
         Activity activity = this.activity;
         int value;
         if (checked) {
            value = 1;
         } else {
            value = 0;
         }

         AppSettings.hideVoted = value;
         StoreUtils.savePreferenceInt(activity, "HIDE_VOTED", value);
         return;
      }
      }
   }

   public PreferenceToggleListener(Activity activity, int type) {
      this.type = type;
      this.activity = activity;
   }
}
