// Stand-in for androidx.lifecycle.LifecycleObserver: marks a class whose OnLifecycleEvent methods receive lifecycle events.
package androidx.lifecycle;

public interface LifecycleObserver {
}
