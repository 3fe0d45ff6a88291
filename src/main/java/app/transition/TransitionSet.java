/*
 * Composite transition. A capture passes straight to each child. When played, the set counts its
 * children in startCount and attaches a TransitionRunner that points back at the set to each
 * child, and only then runs them. The tests show the set begins with its first child and ends only
 * after its last started child has ended.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Plays its child transitions together, and ends once all the started children have ended. */
public class TransitionSet extends Transition {
    public ArrayList<Transition> transitions = new ArrayList<>();
    public int startCount;
    public boolean started;

    @Override
    public TransitionSet clone() {
        TransitionSet copy = (TransitionSet) super.clone();
        // Children are cloned too, so running a copy never adds listeners to the original's
        // children.
        copy.transitions = new ArrayList<>();
        for (Transition child : transitions) copy.transitions.add(child.clone());
        return copy;
    }

    @Override
    public void pause(View sceneRoot) {
        super.pause(sceneRoot);
        for (Transition child : transitions) child.pause(sceneRoot);
    }

    @Override
    public void runTransition(ViewGroup sceneRoot, boolean start) {
        this.sceneRoot = sceneRoot;
        if (start) {
            for (Transition child : transitions) child.runTransition(sceneRoot, true);
            return;
        }
        // An empty set has nothing to wait for, so it starts and ends at once.
        if (transitions.isEmpty()) {
            begin();
            end();
            return;
        }
        // startCount is set and every runner attached before any child runs, because an instant
        // child fires its end inside its own runTransition call.
        startCount = transitions.size();
        for (Transition child : transitions) {
            TransitionRunner runner = new TransitionRunner();
            runner.transition = this;
            child.addListener(runner);
        }
        // Iterating over a copy keeps the loop intact if a child's callbacks change transitions.
        for (Transition child : new ArrayList<>(transitions)) child.runTransition(sceneRoot, false);
    }
}
