/*
 * Starts a delayed transition on a view group. The group is marked pending, transitions already
 * running on it are paused, and a clone of the transition captures start values. A listener
 * registered for attach-state and pre-draw events then carries the run forward. Running
 * transitions sit in a per-thread map held through a weak reference.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import funny.meme.quote.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionManager {
    public static final TransitionSet defaultTransition = new TransitionSet();
    public static final ThreadLocal<WeakReference<ArrayMap>> runningTransitions = new ThreadLocal();
    public static final ArrayList<ViewGroup> pendingViews = new ArrayList();

    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        // A group that is already pending, or not yet laid out, is skipped, so a second call
        // before the first run starts does nothing.
        if (!pendingViews.contains(viewGroup) && viewGroup.isLaidOut()) {
            pendingViews.add(viewGroup);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Cloning keeps this run from changing the shared default or the caller's transition.
            transition = transition.clone();
            ArrayList arrayList = (ArrayList)getRunningTransitions().getOrDefault(viewGroup, null);
            if(arrayList != null && arrayList.size() > 0) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((Transition)it.next()).pause(viewGroup);
                }
            }
            transition.runTransition(viewGroup, true);
            // Clearing the current-scene tag detaches the group from any scene set earlier.
            viewGroup.setTag(R.id.transition_current_scene, null);
            MultiListener listener = new MultiListener();
            listener.transition = transition;
            listener.sceneRoot = viewGroup;
            viewGroup.addOnAttachStateChangeListener(listener);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    public static ArrayMap getRunningTransitions() {
        ThreadLocal<WeakReference<ArrayMap>> threadLocal = runningTransitions;
        Reference reference = threadLocal.get();
        if(reference != null) {
            ArrayMap existing = (ArrayMap) reference.get();
            if(existing != null) {
                return existing;
            }
        }

        // A new map is made when the thread has none or its map has been garbage-collected;
        // entries in a collected map are lost.
        ArrayMap created = new ArrayMap();
        threadLocal.set(new WeakReference<>(created));
        return created;
    }
}
