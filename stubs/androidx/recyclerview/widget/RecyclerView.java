// Stand-in for androidx RecyclerView: a scrolling list/grid built on android.widget.GridView that
// shows the rows of its adapter, tells scroll listeners and hands scrolls to nested-scrolling parents.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Built on GridView, so rows come from AbsListView's recycling and only vertical lists of
 * equal-width columns exist, unlike AndroidX, where a layout manager places children.
 */
public class RecyclerView extends GridView {
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }

    /** Counts, creates and binds the rows of a list. */
    public abstract static class Adapter {
        public final AdapterDataObservable observers = new AdapterDataObservable();

        public abstract int getItemCount();

        /** Creates a row holder for the list. */
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

        /** Binds the item at position into the holder. */
        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    /** Holds a row's view. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Told when an adapter's data changes. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {}
    }

    /** The observers an adapter tells about data changes. */
    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyChanged() {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
            }
        }
    }

    public final List<OnScrollListener> scrollListeners = new ArrayList<>();
    public Adapter adapter;
    public LinearLayoutManager layoutManager;
    private final HashMap<View, ViewHolder> holders = new HashMap<>();
    private int lastOffset;

    private final BaseAdapter bridge = new BaseAdapter() {
        public int getCount() { return adapter == null ? 0 : adapter.getItemCount(); }
        public Object getItem(int position) { return position; }
        public long getItemId(int position) { return position; }
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = convertView == null ? null : holders.get(convertView);
            if (holder == null) {
                holder = adapter.onCreateViewHolder(RecyclerView.this);
                holders.put(holder.itemView, holder);
            }
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    };

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() { bridge.notifyDataSetChanged(); }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(1);
        setNestedScrollingEnabled(true);
        setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {}
            public void onScroll(AbsListView view, int first, int visible, int total) {
                int offset = scrollOffset(), dy = offset - lastOffset;
                lastOffset = offset;
                if (dy != 0) onScrolled(dy);
            }
        });
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.observers.unregisterObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.observers.registerObserver(observer);
        lastOffset = 0;
        super.setAdapter(bridge);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        // A null manager throws here, where AndroidX accepts null.
        setNumColumns(manager.spans);
    }

    /** Rows have fixed sizes anyway in this stand-in. */
    public void setHasFixedSize(boolean fixed) {}

    /** Row views are kept by the underlying AbsListView's recycler; the size is not limited. */
    public void setItemViewCacheSize(int size) {}

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Drops the rows and their holders so that the next setAdapter creates them afresh. */
    @Override
    public void removeAllViews() {
        removeAllViewsInLayout();
        holders.clear();
        requestLayout();
    }

    /** Like a RecyclerView, the list keeps no selected row, so a data change keeps the scroll position. */
    @Override
    public boolean isInTouchMode() {
        return true;
    }

    /** Scrolls the content by dy pixels (positive: down), as a drag or fling does. */
    @Override
    public void scrollBy(int dx, int dy) {
        // dx is ignored, unlike AndroidX, which also scrolls horizontally when the layout manager
        // can.
        scrollListBy(dy);
    }

    /** Distance in pixels of the top of the content above the list's top edge. */
    private int scrollOffset() {
        View first = getChildAt(0);
        if (first == null) return 0;
        int columns = Math.max(getNumColumns(), 1);
        // Assumes every row is as tall as the first visible one, so the dy handed to listeners is
        // an estimate when heights differ. AndroidX reports the pixels actually moved.
        return getFirstVisiblePosition() / columns * (first.getHeight() + getVerticalSpacing()) - first.getTop();
    }

    private void onScrolled(int dy) {
        // A drag already holds a nested scroll; a fling or scrollBy opens one for this step.
        boolean started = !hasNestedScrollingParent() && startNestedScroll(SCROLL_AXIS_VERTICAL);
        dispatchNestedScroll(0, dy, 0, 0, null);
        if (started) stopNestedScroll();
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, 0, dy);
    }
}
