// Stand-in for androidx.lifecycle.LifecycleObserver: marks a class whose z_2 methods receive lifecycle events.
package androidx.lifecycle;

public interface q_2 {
}
