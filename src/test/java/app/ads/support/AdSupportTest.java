/*
 * Exercises each ad support class once under Robolectric: it builds the object, calls it, and
 * checks the fields or values it changed. A shared helper builds an AdRequestState on the
 * application context with a fixed unit id and page URL, so response signals can be matched
 * against those strings. AsyncLoader and TouchHandler take an int that selects their job, and each
 * test passes that kind together with the argument it expects. Work that posts to the main thread
 * is only visible after the main looper has been idled.
 */
package app.ads.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import app.ads.AdListener;
import app.ads.AdManager;

import com.google.android.gms.internal.ads.AdResponse;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import popup.PopupAnchor;
import requests.RequestHolder;
import signals.ViewSignalSource;

/** One example of use for each ad support class. */
@RunWith(RobolectricTestRunner.class)
public class AdSupportTest {
    /**
     * Built objects must hand this context back unchanged, so the tests compare it by identity
     * with assertSame.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * The unit id is always "unit" and the page URL is fixed; params and webView may be null where
     * a test does not reach them.
     */
    AdRequestState state(AdRequestParams params, WebView webView) {
        return new AdRequestState(context, "unit", "https://ads.test/page", params, webView);
    }

    @Test
    public void adManagerStartsWithAnEmptyCacheAndASessionOnTheContext() {
        AdListener listener = new AdListener() {};
        AdManager manager = new AdManager(context, listener);
        assertTrue(manager.adCache.isEmpty());
        assertSame(context, manager.adSession.context);
        assertSame(listener, manager.listener);
    }

    @Test
    public void asyncLoaderDoesTheWorkOfItsKind() throws Exception {
        // Kind 0 builds a response from the request state, so its signals carry that state's unit
        // id and context.
        AdResponse response = (AdResponse) new AsyncLoader(0, state(null, null)).call();
        assertEquals("unit", response.signals.adUnitId);
        assertSame(context, response.signals.context);
        // Kind 1 returns the text behind a URI, and a temp file gives it known content to read.
        File file = File.createTempFile("uri", ".txt");
        Files.writeString(file.toPath(), "body");
        assertEquals("body", new AsyncLoader(1, Uri.fromFile(file)).call());
        RequestHolder holder = new RequestHolder();
        holder.retryCount = 3;
        // With no active request, kind 2 returns null and leaves retryCount at 3.
        assertNull(new AsyncLoader(2, holder).call());
        assertEquals(3, holder.retryCount);
        FutureTask<String> request = new FutureTask<>(() -> "done");
        holder.activeRequest = request;
        // With an active request, kind 2 leaves that task done, drops the holder's reference to it
        // and resets retryCount to 0.
        new AsyncLoader(2, holder).call();
        assertTrue(request.isDone());
        assertNull(holder.activeRequest);
        assertEquals(0, holder.retryCount);
        // A fresh view that was never attached or laid out reports shown=false with zero width and
        // height.
        assertEquals("shown=false,w=0,h=0", new AsyncLoader(3, new ViewSignalSource(new View(context))).call());
    }

    @Test
    public void backgroundTaskLoadsTheAdUrlIntoTheWebView() throws Exception {
        // The extras are put as z then a, yet the expected URL lists a before z: extras follow the
        // fixed query, pubId and mappver fields in key order, and the trailing ms value joins unit
        // and 0 with a comma encoded as %2C.
        AdRequestParams params = new AdRequestParams("q", "pub", "7");
        params.extraParams.put("z", "2");
        params.extraParams.put("a", "1");
        WebView webView = new WebView(context);
        BackgroundTask task = new BackgroundTask(0, state(params, webView));
        task.execute(new Void[0]);
        // get only waits for the background half; onPostExecute is posted to the main looper, so
        // the URL is loaded only after the idle.
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://ads.test/page#query=q&pubId=pub&mappver=7&a=1&z=2&ms=unit%2C0", shadowOf(webView).getLastLoadedUrl());
        // No web view: nothing to load into.
        new BackgroundTask(0, state(params, null)).onPostExecute("https://ads.test/page");
    }

    @Test
    public void touchHandlerForwardsTouchesAndRunsThePopupRunnableOnALongPress() throws Exception {
        AdRequestState state = state(null, null);
        // The state's future already holds a response, and taking it gives the handler a signals
        // object to count touches into.
        state.adResponse = (AdResponse) state.adResponseFuture.get();
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0);
        // Kind 0 returns false, so the event is not consumed; it only adds one to the touch count.
        assertFalse(new TouchHandler(0, state).onTouch(null, down));
        assertEquals(1, state.adResponse.signals.touches);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupWindow popup = new PopupWindow(new View(activity), 100, 100);
        // The popup is shown over a real activity window, so the anchor has a showing popup to act
        // on.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        int[] runs = {0};
        TouchHandler handler = new TouchHandler(1, new PopupAnchor(popup, () -> runs[0]++));
        handler.onTouch(null, down);
        // A down followed by an up 100 ms later is a tap: the 300 ms idle shows that the up
        // removed the pending long-press runnable.
        handler.onTouch(null, up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, runs[0]);
        handler.onTouch(null, down);
        // A down with no up counts as a long press, so the runnable has run exactly once within
        // 250 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(1, runs[0]);
    }

    @Test
    public void parcelableSettingsComeBackThroughTheCreator() throws Exception {
        // The two constructors take nine and seven arguments, which gives two different field
        // mixes to round-trip.
        for (ParcelableSettings settings : new ParcelableSettings[] {
                new ParcelableSettings(true, false, "label", true, 1.5f, 3, false, true, false),
                new ParcelableSettings(false, true, false, 0.5f, true, false, true)}) {
            Parcel parcel = Parcel.obtain();
            settings.writeToParcel(parcel, 0);
            // Rewinding is required, or the creator would start reading after the data just
            // written.
            parcel.setDataPosition(0);
            ParcelableSettings read = ParcelableSettings.CREATOR.createFromParcel(parcel);
            // Every public instance field is compared by reflection, so a field the parcel drops
            // or misorders fails with its name as the message; static fields such as CREATOR are
            // skipped.
            for (Field field : ParcelableSettings.class.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) assertEquals(field.getName(), field.get(settings), field.get(read));
            }
        }
    }
}
