// Stand-in for androidx GridLayoutManager: lays a RecyclerView out as a two-column grid.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    /**
     * Always two columns and takes no arguments, unlike AndroidX, which takes a context and a span
     * count.
     */
    public GridLayoutManager() {
        super(1);
        spans = 2;
    }
}
