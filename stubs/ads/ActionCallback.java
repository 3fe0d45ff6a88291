// Stands in for the Mobile Ads SDK's reward callback.
package ads;

public interface ActionCallback {
    void onAction();
}
