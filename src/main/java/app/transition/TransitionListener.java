/*
 * A class rather than an interface, so subclasses override only the callback they need.
 */
package app.transition;

/** Told when a transition starts and ends; both do nothing unless overridden. */
public class TransitionListener {
    public void onTransitionStart(Transition transition) {
    }

    public void onTransitionEnd(Transition transition) {
    }
}
