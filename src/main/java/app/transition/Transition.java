/*
 * Base transition used directly and by TransitionSet. runTransition has two phases in one method:
 * with start true it snapshots each direct child's bounds into startValues; with start false it
 * fires begin and then end. finish removes the transition from TransitionManager's running list
 * for the root it last ran on.
 */
package app.transition;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A transition with no animation of its own: played, it starts and ends at once. It tells its
 * listeners of both, and leaves the running transitions of its scene root once finished.
 */
public class Transition implements Cloneable {
    /**
     * The clone gets its own listener list but shares the listener objects.
     */
    public ArrayList<TransitionListener> listeners = new ArrayList<>();
    public ArrayList<TransitionValues> startValues = new ArrayList<>();
    public ViewGroup sceneRoot;
    public boolean paused;

    @Override
    public Transition clone() {
        try {
            // super.clone copies fields shallowly, so the lists are replaced below; otherwise the
            // copy and the original would add listeners to one shared list.
            Transition copy = (Transition) super.clone();
            copy.listeners = new ArrayList<>(listeners);
            // Captured start values are not carried over; the copy starts with none.
            copy.startValues = new ArrayList<>();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Not reachable, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /**
     * The view argument is not read; pausing only sets the flag.
     */
    public void pause(View sceneRoot) {
        paused = true;
    }

    /** With start set, captures the bounds of the root's children; else plays the transition. */
    public void runTransition(ViewGroup sceneRoot, boolean start) {
        this.sceneRoot = sceneRoot;
        if (start) {
            // Clearing first makes a second capture replace the earlier snapshot instead of adding
            // to it.
            startValues.clear();
            for (int i = 0; i < sceneRoot.getChildCount(); i++) {
                View child = sceneRoot.getChildAt(i);
                TransitionValues values = new TransitionValues(child);
                // Bounds are in the parent's coordinates: a child at 5,5 sized 10 by 10 is stored
                // as Rect(5,5,15,15).
                values.values.put("bounds", new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
                startValues.add(values);
            }
        } else {
            begin();
            end();
        }
    }

    public void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TransitionListener listener) {
        listeners.remove(listener);
    }

    /** Leaves the transitions running on the scene root. */
    public void finish() {
        // A transition that has never run has no sceneRoot, so finish does nothing for it.
        if (sceneRoot != null) {
            ArrayList running = (ArrayList) TransitionManager.getRunningTransitions().getOrDefault(sceneRoot, null);
            if (running != null) running.remove(this);
        }
    }

    public void begin() {
        // Iterating over a copy lets a listener add or remove listeners, itself included, during
        // the callback without a ConcurrentModificationException.
        for (TransitionListener listener : new ArrayList<>(listeners)) listener.onTransitionStart(this);
    }

    public void end() {
        for (TransitionListener listener : new ArrayList<>(listeners)) listener.onTransitionEnd(this);
    }
}
