/*
 * Listener with two roles set by the constructor. Mode 0 finishes the held transition when the
 * observed one ends. Mode 1 treats the held transition as a TransitionSet, calling begin on the
 * first child start and end when its start count reaches zero.
 */
package app.transition;

public final class TransitionRunner extends TransitionListener {
    public final int mode;
    public Transition transition;

    /**
     * In mode 1 the constructor leaves the transition field null, so it must be assigned before
     * any callback arrives.
     */
    public TransitionRunner() {
        super();
        this.mode = 1;
    }

    public TransitionRunner(Transition transition) {
        this.mode = 0;
        this.transition = transition;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch(mode) {
            case 0:
                this.transition.finish();
                // The listener removes itself after one end, so it fires once per run.
                transition.removeListener(this);
                break;
            default:
                TransitionSet transitionSet = (TransitionSet)this.transition;
                --transitionSet.startCount;
                // E.g. with startCount 3, the third end brings it to 0, clears started and ends
                // the set.
                if(transitionSet.startCount == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }

                transition.removeListener(this);
                break;
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        if(this.mode != 0) {
                TransitionSet transitionSet =(TransitionSet) this.transition;
                // The started flag ensures begin runs only once, however many children start.
                if(!transitionSet.started) {
                    transitionSet.begin();
                    transitionSet.started = true;
                }
        }

    }
}
