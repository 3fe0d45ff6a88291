package app.ads;

/**
 * Listener kept by AdManager.
 */
public interface AdListener {
}
