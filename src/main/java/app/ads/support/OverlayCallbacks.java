/*
 * Callbacks an implementer gets when an overlay is hidden or shown.
 */
package app.ads.support;

public interface OverlayCallbacks
{
    void onHidden();
    void onShown();
}
