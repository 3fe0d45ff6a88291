/*
 * Registered as both the pre-draw and the attach-state listener of one scene root. Whichever
 * callback fires first removes both registrations, so the transition is played or dropped at most
 * once. On pre-draw it records the transition in the root's running list and plays it; on detach
 * it only clears the pending mark. transition and sceneRoot must be set before registration.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Waits for the scene root's next pre-draw to play a delayed transition there; a root detached
 * before that gives the transition up.
 */
public final class MultiListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public Transition transition;
    public ViewGroup sceneRoot;

    private void removeListeners() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        removeListeners();
        // Clearing the pending mark lets a later beginDelayedTransition on this root schedule
        // again.
        TransitionManager.pendingViews.remove(sceneRoot);
        // The running list is created on first use, so a root with no earlier transitions gets a
        // list with one element.
        ArrayList running = (ArrayList) TransitionManager.getRunningTransitions().getOrDefault(sceneRoot, null);
        if (running == null) {
            running = new ArrayList();
            TransitionManager.getRunningTransitions().put(sceneRoot, running);
        }
        running.add(transition);
        transition.addListener(new TransitionRunner(transition));
        transition.runTransition(sceneRoot, false);
        // Returning true lets the current frame draw.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        removeListeners();
        TransitionManager.pendingViews.remove(sceneRoot);
    }
}
