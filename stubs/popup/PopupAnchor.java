// Stands in for the Mobile Ads SDK's popup anchor: the popup and the runnable scheduled on a long press.
package popup;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class PopupAnchor {
    public final PopupWindow popup;
    public final Runnable resizeRunnable;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PopupAnchor(PopupWindow popup, Runnable resizeRunnable) {
        this.popup = popup;
        this.resizeRunnable = resizeRunnable;
    }
}
