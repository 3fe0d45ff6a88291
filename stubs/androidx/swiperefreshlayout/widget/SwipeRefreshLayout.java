// Stand-in for androidx SwipeRefreshLayout: a FrameLayout whose content, pulled down from its top,
// shows a spinner and calls the refresh listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import refresh.RefreshListener;

/**
 * The pull shows a plain ProgressBar with no drag animation, and the layout refreshes only when
 * the finger is released.
 */
public class SwipeRefreshLayout extends FrameLayout {
    public RefreshListener listener;
    private boolean refreshing;
    private ProgressBar spinner;
    private float startY;
    private final int slop;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && spinner == null) {
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
        if (spinner != null) spinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    /** What a completed pull does: shows the spinner and calls the listener. */
    public void pull() {
        if (refreshing || !isEnabled()) return;
        setRefreshing(true);
        if (listener != null) listener.onRefresh();
    }

    private boolean contentAtTop() {
        View content = getChildAt(0);
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) startY = event.getY();
        // Intercepts even while disabled, unlike AndroidX; a disabled layout then swallows the
        // pull without refreshing, since pull checks isEnabled.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - startY > slop && contentAtTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) startY = event.getY();
        // A pull longer than 64dp refreshes when released.
        if (action == MotionEvent.ACTION_UP && event.getY() - startY > 64 * getResources().getDisplayMetrics().density) pull();
        return true;
    }
}
