/*
 * Static helpers around the shared AppSettings collections. Favourites and preloads are wrapped in
 * Favorite or Preload, turned into JSON with Gson, and kept as strings, while toggles are kept as
 * ints. Loading clears the in-memory list before reading, and saving writes the current list, so a
 * load right after a save returns the same quotes. Quotes count as the same when their id strings
 * are equal.
 */
package funny.meme.quote.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import config.AppSettings;

import funny.meme.quote.model.Favorite;
import funny.meme.quote.model.Preload;
import funny.meme.quote.model.Quotes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Static helpers that keep settings, favourites and preloads in the private "PREFERENCES_APP"
 * preferences.
 */
public abstract class StoreUtils {

    /**
     * Anonymous-style TypeToken subclasses capture the full type that Gson needs to rebuild the
     * wrapper.
     */
    static class FavoriteType extends TypeToken<Favorite> {
        public FavoriteType() {}
    }

    static class PreloadType extends TypeToken<Preload> {
        public PreloadType() {}
    }

    /**
     * Linear scan of AppSettings.favorites by id; an empty list gives false.
     */
    public static boolean isFavorite(Quotes quotes) {
        for (Quotes quotes1 : AppSettings.favorites) {
            if (quotes1.id.equals(quotes.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same id match over any list whose elements are all Quotes; another element type throws
     * ClassCastException.
     */
    public static boolean containsQuote(ArrayList arrayList, Quotes quotes) {
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            if (((Quotes) it.next()).id.equals(quotes.id)) {
                return true;
            }
        }
    }

    /**
     * Calendar fields 1, 2, 5, 10, 12 and 13 are year, zero-based month (hence +1), day of month,
     * 12-hour hour, minute and second. None are zero-padded, so a minute of 5 appears as "5".
     */
    public static String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(1) + "-" + (Calendar.getInstance().get(2) + 1) + "-" + Calendar.getInstance().get(5) + " " + Calendar.getInstance().get(10) + ":" + Calendar.getInstance().get(12) + ":" + Calendar.getInstance().get(13);
    }

    public static boolean isBlankOrNull(String str) {
        // True for null, whitespace-only text and the exact words shown. "NULL" and "null" match,
        // but "Null" does not.
        return str == null || str.trim().length() == 0 || str.equals("SAFE_PARCELABLE_NULL_STRING") || str.equals("null") || str.equals("NULL");
    }

    /**
     * Replaces AppSettings.favorites with the stored list. Malformed JSON is logged and adds
     * nothing.
     */
    public static void loadFavorites(Activity activity) {
        // Clearing first means a missing or unreadable entry leaves the list empty, not stale.
        AppSettings.favorites.clear();
        String string = activity.getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE).getString("FAVORITE", "");
        if (string == null || string.equals("")) {
            return;
        }
        try {
            // Gson returns null for JSON such as "null", which the check below skips.
            Favorite favorite = (Favorite) new Gson().fromJson(string, new FavoriteType().getType());
            if (favorite != null) {
                for (Quotes add : favorite.quotesList) {
                    AppSettings.favorites.add(add);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces AppSettings.preloads with the stored list. Malformed JSON is only logged.
     */
    public static void loadPreloads(Activity arg) {
        // Cleared before reading, so missing or bad data leaves an empty list.
        AppSettings.preloads.clear();
        String string = arg.getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE).getString("PRELOAD", "");
        if (string == null || string.equals("")) {
            return;
        }
        try {
            Preload preload = (Preload) new Gson().fromJson(string, new PreloadType().getType());
            if (preload != null) {
                for (Quotes add : preload.quotesList) {
                    AppSettings.preloads.add(add);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the live favourites list. updateAt stays null, so Gson's default settings leave it out
     * of the JSON.
     */
    public static void saveFavorites(Activity activity) {
        SharedPreferences preference = activity.getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE);
        try {
            Gson helper = new Gson();
            Favorite favorite = new Favorite();
            favorite.setQuotesList(AppSettings.favorites);
            String json = helper.toJson(favorite);
            // commit writes synchronously; its success flag is not checked.
            preference.edit().putString("FAVORITE", json).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void savePreferenceInt(Activity activity, String str, int i) {
        SharedPreferences preference = activity.getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE);
        // Written synchronously; the returned success flag is ignored.
        preference.edit().putInt(str, i).commit();
    }

    public static void savePreloads(Activity activity) {

        SharedPreferences preference = activity.getSharedPreferences("PREFERENCES_APP", Context.MODE_PRIVATE);
        try {

            Gson helper = new Gson();
            Preload preload = new Preload();
            // Serialises AppSettings.preloads as it stands; loadPreloads reverses this through the
            // "PRELOAD" key.
            preload.setQuotesList(AppSettings.preloads);
            String s = helper.toJson(preload);
            preference.edit().putString("PRELOAD", s).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
