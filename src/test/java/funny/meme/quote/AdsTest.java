/*
 * Drives the app's ad placements through whole activity lifecycles, with AppHarness.reset giving
 * every test fresh settings and a running server. The app-open test follows the single
 * AppOpenAdManager held on the application across several MainActivity starts. The first
 * foreground loads an ad, the next one shows it, dismissal loads a new one, and an ad whose load
 * time is pushed back is reloaded instead of shown. The other tests start from the splash screen,
 * then check that loaded ads are kept on MainActivity and its adapters and dropped when a load
 * fails, and that each banner holds an "Ad" label.
 */
package funny.meme.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import ads.AppOpenAdCallback;
import ads.AppOpenAdManager;

import app.quote.AdLoadCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.FullScreenAdImpl;

import fullscreen.FullScreenAd;

import funny.meme.quote.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ad placements, run through the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    /**
     * The activity is created and started but not resumed; starting is what counts as coming to
     * the foreground here.
     */
    static ActivityController<MainActivity> startMain() {
        return Robolectric.buildActivity(MainActivity.class).create().start();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appOpenAdLoadsFirstShowsOnTheNextForegroundAndIsReloadedWhenOld() throws Exception {
        QuoteApplication app = (QuoteApplication) AppHarness.app();
        AppOpenAdManager manager = app.adManager;
        // First foreground: an ad is loaded, not shown.
        ActivityController<MainActivity> first = startMain();
        // The loading flag is set as soon as the activity starts, but the loaded ad only arrives
        // after the looper is idled.
        assertTrue(manager.isLoadingAd);
        idle();
        AppOpenAd ad = manager.appOpenAd;
        assertNotNull(ad);
        // A loaded ad that has never been shown has no content callback yet.
        assertNull(ad.impl.contentCallback);
        // loadTime is wall-clock milliseconds taken at load, so a fresh ad is less than a minute
        // old.
        assertTrue(System.currentTimeMillis() - manager.loadTime < 60000);
        first.stop();
        // Back in the foreground: shown over the started activity.
        ActivityController<MainActivity> second = startMain();
        AppOpenAdCallback shown = (AppOpenAdCallback) ad.impl.contentCallback;
        assertSame(second.get(), shown.activity);
        assertTrue(manager.isShowingAd);
        // A start while the ad is showing does not replace the app's current activity.
        ActivityController<MainActivity> third = startMain();
        assertSame(second.get(), app.currentActivity);
        // Dismissed: cleared, the listener told, the next one loaded.
        idle();
        // The idle has let the shown ad be dismissed, which clears the showing flag, completes the
        // listener and loads a new ad.
        assertFalse(manager.isShowingAd);
        assertTrue(shown.listener.completed);
        AppOpenAd next = manager.appOpenAd;
        assertNotNull(next);
        assertNotSame(ad, next);
        // An ad older than 4 hours is reloaded, not shown.
        manager.loadTime -= 4 * 3600000L;
        // Both activities are stopped, so the next start counts as a new foreground.
        second.stop();
        third.stop();
        startMain();
        assertNull(next.impl.contentCallback);
        assertTrue(manager.isLoadingAd);
        idle();
        assertNotSame(next, manager.appOpenAd);
    }

    @Test
    public void loadedAdsAreKeptAndFailedLoadsClearThem() throws Exception {
        MainActivity main = AppHarness.start();
        assertNotNull(((FullScreenAdImpl) main.consentForm).remoteAd.contentCallback);
        assertNotNull(main.ratingFragmentAdapter.rewardedAd);
        // With an empty unit id these loads fail, and the callbacks tied to main and its rating
        // adapter clear the ads they held.
        FullScreenAd.load(main, "", null, new AdLoadCallback(main));
        RewardedAd.load(main, "", null, new app.quote.ui2.AdLoadCallback(main.ratingFragmentAdapter));
        idle();
        assertNull(main.consentForm);
        assertNull(main.ratingFragmentAdapter.rewardedAd);
    }

    @Test
    public void bannersShowOnTheHomePageAndTheFavouritesGrid() throws Exception {
        MainActivity main = AppHarness.start();
        // Page 1 holds the favourites grid with its own banner, and settling lets both banner
        // loads finish.
        main.viewPager.setCurrentItem(1, false);
        AppHarness.settle();
        assertEquals("Ad", ((TextView) main.pagerAdapter.adView.getChildAt(0)).getText().toString());
        assertEquals("Ad", ((TextView) main.cardFragmentAdapter.adView.getChildAt(0)).getText().toString());
    }
}
