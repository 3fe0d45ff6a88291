/*
 * Touch listener with two behaviours picked by kind. Kind 0 passes each event to the signals of an
 * AdRequestState's current ad response, if one exists. Other kinds treat owner as a PopupAnchor: a
 * press inside the showing popup schedules its resizeRunnable after 250 ms, and a release cancels
 * it. Every path returns false, leaving the event to the view's own handling.
 */
package app.ads.support;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.AdResponse;

import popup.PopupAnchor;

/**
 * {@code OnTouchListener} that either forwards touch events to the current ad response
 * or schedules and cancels a delayed popup callback while the popup is touched.
 */
public final class TouchHandler implements View.OnTouchListener
{
    public final int kind;
    public final Object owner;

    public TouchHandler(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final boolean onTouch(View view, MotionEvent event)
    {
        switch (kind)
        {
            case 0:
            {
                AdRequestState reqState = (AdRequestState) owner;
                AdResponse adResponse = reqState.adResponse;
                if (adResponse != null)
                    adResponse.signals.onTouch(event);
                return false;
            }
            default:
            {
                int action = event.getAction();
                // Coordinates are view-relative and truncated, so the bounds test compares them
                // with 0 and the popup's width and height; x of 300 on a 300-wide popup is
                // outside.
                int x = (int) event.getX(), y = (int) event.getY();
                PopupAnchor popupAnchor = (PopupAnchor) owner;
                if (action == MotionEvent.ACTION_DOWN)
                {
                    final PopupWindow popupWindow = popupAnchor.popup;
                    if ((popupWindow != null) && (popupWindow.isShowing() && (x >= 0 && x < popupAnchor.popup.getWidth() && y >= 0 && y < popupAnchor.popup.getHeight())))
                    {
                        popupAnchor.handler.postDelayed(popupAnchor.resizeRunnable, 250L);
                        return false;
                    }
                }
                if (action == MotionEvent.ACTION_UP)
                    popupAnchor.handler.removeCallbacks(popupAnchor.resizeRunnable);
                return false;
            }
        }
    }
}
