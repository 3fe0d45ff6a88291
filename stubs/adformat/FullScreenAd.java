// Stands in for the Mobile Ads SDK's full-screen ad format.
package adformat;

public abstract class FullScreenAd extends fullscreen.FullScreenAd {
}
