/*
 * Wraps a Provider so its value is computed once, on the first get(), then served from a volatile
 * cache to every caller and thread. of() puts the UNSET marker in cached before the delegate is
 * set; get() replaces the marker with the delegate's result and then drops the delegate.
 */
package app.inject;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {

    public volatile Provider delegate;
    public volatile Object cached;

    /**
     * Marks "not yet computed", so a null result from the delegate still counts as cached.
     */
    public static final Object UNSET = new Object();

    public static Provider of(Provider provider) {
        if (provider instanceof ScopedProvider) return provider;
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.cached = UNSET;
        scopedProvider.delegate = provider;
        return scopedProvider;
    }

    // Double-checked locking: the delegate is asked for its value at most once.
    @Override
    public final Object get() {
        Object result = cached;
        if (result == UNSET) {
            synchronized (this) {
                result = cached;
                if (result == UNSET) {
                    result = delegate.get();
                    // delegate.get() can re-enter get() on the same thread, because the lock is
                    // reentrant, and set cached there; the outer result is kept only if it is the
                    // same object.
                    Object value = cached;
                    if (value != UNSET && value != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning"
                            + " different results: " + value + " & " + result + ". This is likely due to a"
                            + " circular dependency.");
                    }

                    cached = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
