/*
 * Covers the app's start through SplashActivity: restoring stored preferences, loading the three
 * quote lists from the local server or, when OFFLINE is set, from the saved preloads, and then
 * opening MainActivity. The helpers write straight into "PREFERENCES_APP" before AppHarness.start,
 * so the splash reads them as stored settings. Because AppSettings holds static lists, one test
 * starts twice in one process to show that nothing is appended twice. Other tests cover night
 * mode, the media permission gate and a server that is down.
 */
package funny.meme.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.res.Configuration;

import config.AppSettings;

import funny.meme.quote.activity.MainActivity;
import funny.meme.quote.activity.SplashActivity;
import funny.meme.quote.model.Quotes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.QuoteServer;

/** The app's start: SplashActivity restores the settings, loads the quotes and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    static void save(String key, String json) {
        // commit() rather than apply() makes the value visible to the start that follows at once.
        AppHarness.app().getSharedPreferences("PREFERENCES_APP", 0).edit().putString(key, json).commit();
    }

    static void saveInt(String key, int value) {
        AppHarness.app().getSharedPreferences("PREFERENCES_APP", 0).edit().putInt(key, value).commit();
    }

    static String quote(String id, int type) {
        // Builds the JSON of one quote with an empty cover and three likes; the id goes into both
        // the title and createDt.
        return "{\"id\":\"" + id + "\",\"title\":\"t" + id + "\",\"cover\":\"\",\"likeNum\":3,\"type\":" + type + ",\"createDt\":\"2026-01-0" + id + " 00:00:00\"}";
    }

    @Test
    public void reachesTheMainScreenWithItsFourPages() throws Exception {
        MainActivity main = AppHarness.start();
        // The pager and the bottom menu must both have four pages, one per tab.
        assertEquals(4, main.viewPager.getAdapter().getItemCount());
        assertEquals(4, main.bottomNavigation.getMenu().size());
    }

    @Test
    public void onlineStartRestoresSettingsAndFillsTheListsByType() throws Exception {
        saveInt("HIDE_VOTED", 1);
        saveInt("HIDE_VIEWED", 1);
        saveInt("NOTIFICATION", 0);
        save("INTERRESTED", "funny,");
        save("FAVORITE", "{\"quotesList\":[" + quote("1", 0) + "]}");
        save("PRELOAD", "{\"quotesList\":[" + quote("2", 1) + "]}");
        MainActivity main = AppHarness.start();
        assertEquals(1, AppSettings.hideVoted);
        assertEquals(1, AppSettings.hideViewed);
        assertEquals(0, AppSettings.notification);
        assertEquals("funny,", AppSettings.interests);
        assertEquals("1", AppSettings.favorites.get(0).id);
        assertEquals("2", AppSettings.preloads.get(0).id);
        List<ArrayList<Quotes>> lists = List.of(AppSettings.quotes0, AppSettings.quotes1, AppSettings.quotes2);
        for (int type = 0; type < 3; type++) {
            assertTrue(lists.get(type).size() > 0);
            HashSet<String> ids = new HashSet<>();
            for (Quotes quote : lists.get(type)) {
                // The server's data file holds ids 1-12 of type 0, 13-24 of type 1, 25-36 of type 2.
                assertEquals(type, (Integer.parseInt(quote.id) - 1) / 12);
                assertTrue("no duplicates", ids.add(quote.id));
            }
        }
        // HOT is the home page's first list, and its rows show.
        AppHarness.settle();
        android.view.View row = main.pagerAdapter.memeFragment.recyclerView.getChildAt(0);
        // The like count is shown with a "+ " prefix.
        assertEquals("+ " + AppSettings.quotes1.get(0).likeNum, ((android.widget.TextView) row.findViewById(R.id.like_count)).getText().toString());
    }

    @Test
    public void aSecondStartInOneProcessDuplicatesNothing() throws Exception {
        save("FAVORITE", "{\"quotesList\":[" + quote("1", 0) + "]}");
        save("PRELOAD", "{\"quotesList\":[" + quote("2", 0) + "]}");
        for (int offline : new int[] {1, 0}) {
            saveInt("OFFLINE", offline);
            // Backing out and starting again keeps the process, so the static lists still hold the
            // first start's quotes.
            AppHarness.start().onBackPressed();
            AppHarness.start();
            assertEquals(1, AppSettings.favorites.size());
            assertEquals(1, AppSettings.preloads.size());
            for (ArrayList<Quotes> list : List.of(AppSettings.quotes0, AppSettings.quotes1, AppSettings.quotes2)) {
                HashSet<String> ids = new HashSet<>();
                for (Quotes quote : list) assertTrue("no duplicates", ids.add(quote.id));
            }
        }
        // After the online round, the preload of type 0 with id "2" must sit in quotes0 just once,
        // not once per start.
        assertEquals(1, AppSettings.quotes0.stream().filter(quote -> quote.id.equals("2")).count());
    }

    @Test
    public void anInterestNarrowsForYouOnly() throws Exception {
        save("INTERRESTED", "funny,");
        AppHarness.start();
        // The server's first page of each type holds its ten newest quotes; five of FOR YOU's are funny.
        List<String> ids = new ArrayList<>();
        for (Quotes quote : AppSettings.quotes0.subList(0, 10)) ids.add(quote.id);
        for (Quotes quote : AppSettings.quotes1.subList(0, 10)) ids.add(quote.id);
        for (Quotes quote : AppSettings.quotes2) ids.add(quote.id);
        // NEW gives ids 1-10 and HOT gives 13-22, so the interest changes only the tail, which
        // lists the funny FOR YOU ids.
        assertEquals("1 2 3 4 5 6 7 8 9 10 13 14 15 16 17 18 19 20 21 22 25 26 29 31 35", String.join(" ", ids));
    }

    @Test
    public void anInterestWithAQuoteMarkStillLoadsTheLists() throws Exception {
        // A quote mark in the stored interest must not stop the ten HOT quotes from loading.
        save("INTERRESTED", "say \"hi\",");
        AppHarness.start();
        assertEquals(10, AppSettings.quotes1.size());
    }

    @Test
    public void nightModeIsAppliedToTheScreens() throws Exception {
        saveInt("NIGHTMODE", 1);
        MainActivity main = AppHarness.start();
        // Masking keeps only the night bits of uiMode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        saveInt("NIGHTMODE", 0);
        main = AppHarness.start();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void withoutMediaPermissionNothingLoadsUntilItIsGranted() throws Exception {
        // Without the media permission, the splash must ask for it and load nothing.
        shadowOf(AppHarness.app()).denyPermissions(AppHarness.MEDIA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHarness.settle();
        assertEquals(AppHarness.app().getString(R.string.perm_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(1001, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity with this action, and
        // nothing follows it until the result arrives.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Passing a granted result by hand lets the start go on to MainActivity and fill the
        // lists.
        splash.onRequestPermissionsResult(1001, AppHarness.MEDIA, new int[] {PackageManager.PERMISSION_GRANTED});
        AppHarness.next(splash, MainActivity.class);
        assertTrue(AppSettings.quotes0.size() > 0);
    }

    @Test
    public void offlineStartBuildsTheListsFromThePreloadsOnly() throws Exception {
        saveInt("OFFLINE", 1);
        save("PRELOAD", "{\"quotesList\":[" + quote("1", 0) + "," + quote("2", 1) + "," + quote("3", 2) + "," + quote("4", 2) + "]}");
        AppHarness.start();
        // Offline, the four preloads are split by type: one into quotes0, one into quotes1 and two
        // into quotes2.
        assertEquals(1, AppSettings.quotes0.size());
        assertEquals("2", AppSettings.quotes1.get(0).id);
        assertEquals(2, AppSettings.quotes2.size());
    }

    @Test
    public void serverDownStillOpensTheMainScreen() throws Exception {
        // With the server stopped, the lists stay empty but the four pages must still be built.
        QuoteServer.stop();
        try {
            MainActivity main = AppHarness.start();
            assertTrue(AppSettings.quotes1.isEmpty());
            assertEquals(4, main.viewPager.getAdapter().getItemCount());
        } finally {
            // Restarting in finally keeps the server up for later tests.
            QuoteServer.start();
        }
    }
}
