/*
 * Shared helpers that put the app into a known state and drive it through Robolectric the way a
 * user would. reset must run before each test: it starts QuoteServer, clears the static lists and
 * fields in AppSettings, wipes the app's preferences and grants the media permissions. start
 * builds SplashActivity and returns the MainActivity it launches. waitUntil and settle keep idling
 * the main looper while background threads run, since results only take effect once what they post
 * has been run.
 */
package funny.meme.quote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import config.AppSettings;

import funny.meme.quote.activity.MainActivity;
import funny.meme.quote.activity.SplashActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.QuoteServer;

/** Starts the app as a user does: from SplashActivity, with the quote server stand-in running. */
public final class AppHarness {
    /**
     * These are the permissions SplashActivity asks for; granting them up front keeps a permission
     * request from stopping the start.
     */
    public static final String[] MEDIA = SplashActivity.MEDIA_PERMISSIONS;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Fresh state: empty lists, default settings, no saved preferences. */
    public static void reset() throws Exception {
        QuoteServer.start();
        AppSettings.quotes0.clear();
        AppSettings.quotes1.clear();
        AppSettings.quotes2.clear();
        AppSettings.favorites.clear();
        AppSettings.preloads.clear();
        AppSettings.currentQuote = null;
        AppSettings.currentIndex = 0;
        AppSettings.currentTab = 0;
        AppSettings.interests = "";
        AppSettings.layoutMode = 0;
        // commit writes synchronously, so the cleared preferences are on disk before the app reads
        // them.
        app().getSharedPreferences("PREFERENCES_APP", 0).edit().clear().commit();
        shadowOf(app()).grantPermissions(MEDIA);
    }

    /** Runs the main looper until the condition holds (background tasks post back to it). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The limit is 10 seconds of wall-clock time; each loop idles first, so the condition sees
        // whatever background work posted.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The short sleep gives background threads time to post their results before the next
            // idle.
            Thread.sleep(20);
        }
    }

    /** Lets background work finish for a moment, running what it posts. */
    public static void settle() throws InterruptedException {
        // Runs a fixed 15 rounds of idle plus 20 ms, about 300 ms in all, for work that has no
        // condition to wait on.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The activity that the given one started next, built and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity returns null until a start is recorded; the array lets the lambda
        // keep the intent it found.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails with the intent itself when the activity that started is of another class.
        if (!type.getName().equals(started[0].getComponent().getClassName())) throw new AssertionError(started[0]);
        // Built from the started intent, so its extras reach the new activity, and carried through
        // setup to the resumed state.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** SplashActivity's load, then the main screen it opens. */
    public static MainActivity start() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        return next(splash.get(), MainActivity.class);
    }
}
