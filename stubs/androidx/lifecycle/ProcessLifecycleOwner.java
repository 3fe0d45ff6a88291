// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: tells observers when the app comes to the foreground.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    public final Registry registry = new Registry();

    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        private final ArrayList<LifecycleObserver> observers = new ArrayList<>();
        private int startedCount;
        private Application application;

        /** Adds an observer; the first one of an application hooks the registry to its activities. */
        public void addObserver(LifecycleObserver observer) {
            // Unlike AndroidX, observers belong to one application: switching to another one drops
            // earlier observers and the started count. The new application is the observer itself
            // when it is an Application.
            Application app = observer instanceof Application ? (Application) observer : ActivityThread.currentApplication();
            if (app != application) {
                application = app;
                observers.clear();
                startedCount = 0;
                app.registerActivityLifecycleCallbacks(this);
            }
            // A late observer gets no ON_START replayed, unlike AndroidX, which brings new
            // observers up to the current state.
            observers.add(observer);
        }

        private void dispatch(Lifecycle.Event event) {
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                for (Method method : observer.getClass().getMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    if (on == null || on.value() != event) continue;
                    try {
                        method.setAccessible(true);
                        method.invoke(observer);
                    } catch (ReflectiveOperationException ex) {
                        throw new RuntimeException(ex);
                    }
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedCount++ == 0) dispatch(Lifecycle.Event.ON_START);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
