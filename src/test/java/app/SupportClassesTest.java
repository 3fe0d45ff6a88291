/*
 * Robolectric tests that run each support class against real Android views, parcels, bitmaps and
 * drawables, using the test application as context. Heard counts transition callbacks so
 * assertions can check how often a transition started and ended. The calls and stopped fields are
 * updated from lambdas and anonymous classes. The delayed-transition test reads and writes
 * TransitionManager's static pendingViews and running-transition map, and removes its root from
 * pendingViews at the end.
 */
package app;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.inject.ScopedProvider;
import app.parcel.ParcelWriter;
import app.transition.*;
import androidx.collection.ArrayMap;
import funny.meme.quote.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import resource.holder.ResourceHolder;
import widget.text.LineHeightTextView;

/** The support classes of the transition, parcel, resource, injection and text widget code, each on its own input. */
@RunWith(RobolectricTestRunner.class)
public class SupportClassesTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * A field rather than a local, because the provider test's lambdas must increment it and a
     * lambda cannot change a local variable.
     */
    int calls;
    /**
     * Set by the anonymous drawable's stop override.
     */
    boolean stopped;

    static class Heard extends TransitionListener {
        int starts, ends;

        @Override public void onTransitionStart(Transition t) { starts++; }

        @Override public void onTransitionEnd(Transition t) { ends++; }
    }

    /**
     * Attaches a new counter and returns it so the test can read its counts afterwards.
     */
    static Heard listen(Transition t) {
        Heard heard = new Heard();
        t.addListener(heard);
        return heard;
    }

    /**
     * ScopedProvider.of wraps a supplier so that it runs at most once, even when it returns null,
     * and returns an already scoped provider as it is.
     */
    @Test
    public void scopedProviderAsksOnceCachesNullAndCatchesCycles() {
        Provider provider = ScopedProvider.of(() -> { calls++; return null; });
        assertSame(provider, ScopedProvider.of(provider));
        assertNull(provider.get());
        assertNull(provider.get());
        // Two get calls but one supplier call: the null result is cached, not treated as missing.
        assertEquals(1, calls);
        Provider[] cycle = new Provider[1];
        // After the first part calls is 1, so the first supplier call sees ++calls equal 2 and
        // calls cycle[0].get again from inside its own computation; that reentrant path ends in
        // IllegalStateException.
        cycle[0] = ScopedProvider.of(() -> ++calls == 2 ? cycle[0].get() + "!" : "inner");
        assertThrows(IllegalStateException.class, cycle[0]::get);
    }

    /**
     * One ParcelWriter writes tags 1, 3 and 5 around a string and an int; a second ParcelWriter
     * over the rewound parcel reads them back.
     */
    @Test
    public void parcelWriterFindsWrittenTagsAndReportsMissingOnes() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        writer.writeTag(1);
        parcel.writeString("one");
        writer.writeTag(3);
        parcel.writeInt(33);
        writer.writeTag(5);
        // Rewinding to 0 makes the written data readable; the reader is a new ParcelWriter, so
        // nothing from the writing side carries over.
        parcel.setDataPosition(0);
        ParcelWriter reader = new ParcelWriter(parcel);
        assertTrue(reader.findTag(1));
        assertEquals("one", parcel.readString());
        // Tag 2 was never written, so findTag returns false, and the next findTag still finds 3: a
        // miss does not lose the reader's place.
        assertFalse(reader.findTag(2));
        assertTrue(reader.findTag(3));
        assertEquals(33, parcel.readInt());
        // recycle returns the Parcel to the platform pool.
        parcel.recycle();
    }

    @Test
    public void delayedTransitionRunsOnceOnTheNextPreDrawThenFreesTheRoot() {
        FrameLayout root = new FrameLayout(context);
        // Before layout, even a call with a null transition leaves the root out of pendingViews;
        // the same call at the end, after layout, does mark it.
        TransitionManager.beginDelayedTransition(root, null);
        assertFalse(TransitionManager.pendingViews.contains(root));
        root.layout(0, 0, 10, 10);
        // The tag is set so the test can check that beginDelayedTransition clears it.
        root.setTag(R.id.transition_current_scene, "scene");
        Transition running = new Transition();
        ArrayMap map = TransitionManager.getRunningTransitions();
        // A transition already recorded as running on the root, which the next call is expected to
        // pause.
        map.put(root, new ArrayList<>(List.of(running)));
        TransitionSet empty = new TransitionSet();
        Transition second = new Transition();
        Heard heard = listen(empty), ignored = listen(second);
        TransitionManager.beginDelayedTransition(root, empty);
        // This second call comes while the first is still pending, so it is dropped: its listener
        // never hears a start.
        TransitionManager.beginDelayedTransition(root, second);
        assertTrue(running.paused);
        assertNull(root.getTag(R.id.transition_current_scene));
        assertEquals(0, heard.starts);
        // Dispatching pre-draw directly triggers the MultiListener registered by the first call.
        root.getViewTreeObserver().dispatchOnPreDraw();
        // The empty set begins and ends within that one pre-draw, since it has no children to wait
        // for.
        assertEquals(1, heard.starts);
        assertEquals(1, heard.ends);
        assertEquals(0, ignored.starts);
        // Only the paused transition is still recorded: the set left the running list again after
        // it ended.
        assertEquals(List.of(running), map.get(root));
        assertFalse(TransitionManager.pendingViews.contains(root));
        TransitionManager.beginDelayedTransition(root, null);
        // remove returning true both checks the pending mark and clears it, so no pending entry is
        // left behind.
        assertTrue(TransitionManager.pendingViews.remove(root));
    }

    /**
     * One instant child and one that only begins: the set starts with the first start it hears and
     * then waits for the slow child.
     */
    @Test
    public void transitionSetEndsOnceItsStartedChildrenEnd() {
        Transition slow = new Transition() {
            // Overrides playing to fire only begin, so this child stays open until the test calls
            // end.
            @Override public void runTransition(ViewGroup root, boolean start) { begin(); }
        };
        TransitionSet set = new TransitionSet();
        set.transitions.addAll(List.of(new Transition(), slow));
        Heard heard = listen(set);
        set.runTransition(new FrameLayout(context), false);
        assertEquals(1, heard.starts);
        // The instant child has ended, but the set still has the slow child outstanding.
        assertEquals(0, heard.ends);
        slow.end();
        assertEquals(1, heard.starts);
        // Starts stay at 1: the slow child's start did not start the set a second time.
        assertEquals(1, heard.ends);
    }

    /**
     * TransitionValues compare by view and by values map; ViewUtils sets bounds and alpha that the
     * test reads back.
     */
    @Test
    public void transitionValuesAndViewUtils() {
        View view = new View(context);
        TransitionValues a = new TransitionValues(view), b = new TransitionValues(view);
        a.values.put("alpha", 1f);
        b.values.put("alpha", 1f);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // toString lists the view and then each value on its own indented line.
        assertTrue(a.toString().contains("view = " + view + "\n    values:    alpha: 1.0\n"));
        b.values.put("alpha", 0f);
        assertNotEquals(a, b);
        // Equal empty maps are not enough: values for different views are unequal.
        assertNotEquals(new TransitionValues(view), new TransitionValues(new View(context)));
        ViewUtils.setLeftTopRightBottom(view, 1, 2, 30, 40);
        // Left 1 and right 30 give width 29; top 2 and bottom 40 give height 38.
        assertEquals(List.of(1, 2, 29, 38), List.of(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight()));
        ViewUtils.setTransitionAlpha(view, 0);
        // Alpha 0 set through ViewUtils reads back as 0f through the property object.
        assertEquals(0f, ViewUtils.translationAlphaProperty.get(view));
    }

    /**
     * ResourceHolder computes size and class differently for each kind of value and recycles each
     * kind differently.
     */
    @Test
    public void resourceHolderSizesClassesAndRecycles() {
        Bitmap bitmap = Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888);
        ResourceHolder holder = new ResourceHolder(0, bitmap);
        // A 10 by 5 ARGB_8888 bitmap takes 4 bytes per pixel: 10 × 5 × 4 = 200.
        assertEquals(List.of(200, Bitmap.class, bitmap), List.of(holder.getSize(), holder.getResourceClass(), holder.get()));
        holder.recycle();
        // Recycling the holder leaves the bitmap itself usable.
        assertFalse(bitmap.isRecycled());
        holder = new ResourceHolder(new byte[7]);
        // A byte array's size is its length.
        assertEquals(List.of(7, byte[].class), List.of(holder.getSize(), holder.getResourceClass()));
        AnimatedImageDrawable drawable = new AnimatedImageDrawable() {
            @Override public int getIntrinsicWidth() { return 3; }
            @Override public int getIntrinsicHeight() { return 2; }
            @Override public void stop() { stopped = true; }
        };
        Animatable2.AnimationCallback callback = new Animatable2.AnimationCallback() {};
        drawable.registerAnimationCallback(callback);
        holder = new ResourceHolder(2, drawable);
        // The holder reports 48 for 3 × 2 intrinsic pixels, and reports the class as Drawable
        // rather than the concrete subclass.
        assertEquals(List.of(48, android.graphics.drawable.Drawable.class), List.of(holder.getSize(), holder.getResourceClass()));
        holder.recycle();
        assertTrue(stopped);
        // Recycling stopped the animation and unregistered its callbacks, so unregistering the
        // callback again finds nothing.
        assertFalse(drawable.unregisterAnimationCallback(callback));
        File file = new File("cover.png");
        holder = new ResourceHolder(file);
        // A File is reported with size 1 and as its own class, and get returns the same File.
        assertEquals(List.of(1, File.class, file), List.of(holder.getSize(), holder.getResourceClass(), holder.get()));
    }

    /**
     * LineHeightTextView applies a text appearance's line height when the style provides one and
     * otherwise keeps its spacing.
     */
    @Test
    public void textAppearanceAppliesItsLineHeightOrKeepsTheCurrentOne() {
        LineHeightTextView view = new LineHeightTextView(context, null, 0);
        view.setTextAppearance(context, R.style.TallLines);
        // After the TallLines appearance, the line height reads 40.
        assertEquals(40, view.getLineHeight());
        float extra = view.getLineSpacingExtra();
        view.setTextAppearance(context, android.R.style.TextAppearance_Material_Body1);
        // Switching to the platform Body1 appearance must leave the spacing extra exactly as
        // TallLines left it; a delta of 0 allows no drift.
        assertEquals(extra, view.getLineSpacingExtra(), 0);
    }
}
