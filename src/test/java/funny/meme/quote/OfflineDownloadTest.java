/*
 * Drives the offline download page, the third item of the bottom bar, through Robolectric. setUp
 * resets the shared AppSettings lists and the "PREFERENCES_APP" preferences, starts MainActivity
 * and opens the page. browse taps the action button and then the first child of the dialog it
 * opens. download taps twice, waits for the button to come back on, then blocks on Glide's
 * executor so the cover work has been reached. The tests read the static lists, the saved JSON and
 * Glide's caches, so they rely on AppHarness.reset having run first.
 */
package funny.meme.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.quote.ui2.ActionFragment;
import com.bumptech.glide.Glide;
import config.AppSettings;
import funny.meme.quote.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.QuoteServer;

/** The offline download page: the browse button, the rewarded ad, the preload and an offline start. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadTest {
    MainActivity main;
    ActionFragment page;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        main = AppHarness.start();
        // Child index 2 is the third bottom item; the page is read from ratingFragmentAdapter only
        // after settle, once the fragment exists.
        main.bottomNavigation.getChildAt(2).performClick();
        AppHarness.settle();
        page = main.ratingFragmentAdapter;
    }

    /** Taps the browse button, then the confirm dialog's button. */
    void browse() {
        page.actionButton.performClick();
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    void download() throws Exception {
        browse();
        // The first confirmed tap starts the download, so the button goes off and the progress bar
        // shows until it ends.
        assertFalse(page.actionButton.isEnabled());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        // This tap comes while the button is still disabled, which is what proves a running
        // download ignores it.
        browse();
        AppHarness.waitUntil(() -> page.actionButton.isEnabled());
        // get() blocks until the empty task has run on Glide.executor, so the test goes on only
        // after that executor has reached it.
        Glide.executor.submit(() -> {}).get();
    }

    @Test
    public void downloadSavesThePreloadsOnceAndShowsTheirCount() throws Exception {
        assertEquals("0", page.countText.getText().toString());
        download();
        // Ten of each type; a second tap while it ran fetched nothing more.
        assertEquals(30, AppSettings.preloads.size());
        assertEquals("30", page.countText.getText().toString());
        assertEquals(View.GONE, page.progressBar.getVisibility());
        // The preloads are persisted as JSON under "PRELOAD"; finding the thirtieth quote's id, in
        // quotes, shows the whole list was written.
        String saved = AppHarness.app().getSharedPreferences("PREFERENCES_APP", 0).getString("PRELOAD", "");
        assertTrue(saved.contains("\"" + AppSettings.preloads.get(29).id + "\""));
    }

    @Test
    public void withoutAnAdTheStyledToastShowsAndNothingLoads() throws Exception {
        // A null rewardedAd is the "no ad loaded" case that browse must handle with a toast.
        page.rewardedAd = null;
        browse();
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(main.getString(R.string.failed_to_load_ad), ((TextView) toast.findViewById(2131362336)).getText().toString());
        assertTrue(toast.getBackground() instanceof NinePatchDrawable);
        assertTrue(page.actionButton.isEnabled());
        // Settling first gives any load that was wrongly queued the chance to run before the
        // emptiness check.
        AppHarness.settle();
        assertTrue(AppSettings.preloads.isEmpty());
    }

    @Test
    public void offlineStartShowsTheDownloadedQuotesWithCachedCovers() throws Exception {
        download();
        // commit() writes synchronously, so the next AppHarness.start reads OFFLINE as 1.
        main.getSharedPreferences("PREFERENCES_APP", 0).edit().putInt("OFFLINE", 1).commit();
        // A new process: empty lists and image memory, no server.
        AppSettings.quotes0.clear();
        AppSettings.quotes1.clear();
        AppSettings.quotes2.clear();
        AppSettings.preloads.clear();
        AppSettings.favorites.clear();
        // With memory evicted, the cover can only come from what the download stored.
        Glide.get(main).memory.evictAll();
        // With the server stopped, any list or cover that appears must come from the saved
        // preloads and caches.
        QuoteServer.stop();
        try {
            main = AppHarness.start();
            assertEquals(30, AppSettings.preloads.size());
            assertEquals(10, AppSettings.quotes1.size());
            // FOR YOU was not shown online: only the download fetched its covers.
            main.pagerAdapter.tabLayout.getTabAt(2).view.performClick();
            AppHarness.settle();
            Glide.executor.submit(() -> {}).get();
            shadowOf(Looper.getMainLooper()).idle();
            ImageView cover = main.pagerAdapter.placeholderFragment.recyclerView.getChildAt(0).findViewById(R.id.image);
            assertNotNull(cover.getDrawable());
            assertEquals(120, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
        } finally {
            // Restarting in finally keeps the server up for the other tests even when an assertion
            // fails.
            QuoteServer.start();
        }
    }
}
