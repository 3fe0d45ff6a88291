// Stand-in for androidx.lifecycle.Lifecycle: the activity's lifecycle handle, and its events.
package androidx.lifecycle;

public class Lifecycle {
    /**
     * Only ON_START exists here; AndroidX defines the other lifecycle events too.
     */
    public enum Event {
        ON_START
    }
}
