// Stands in for the Mobile Ads SDK's view-signal source: reports its view's visibility and size.
package signals;

import android.view.View;

public class ViewSignalSource {
    public final View view;

    public ViewSignalSource(View view) {
        this.view = view;
    }

    public String getViewSignals() {
        return "shown=" + view.isShown() + ",w=" + view.getWidth() + ",h=" + view.getHeight();
    }
}
