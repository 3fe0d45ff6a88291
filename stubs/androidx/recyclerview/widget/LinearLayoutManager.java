// Stand-in for androidx LinearLayoutManager: lays a RecyclerView out as a single-column list.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;
    /** Items per row. */
    public int spans = 1;

    /**
     * The orientation is stored but never used for layout; RecyclerView here always lists
     * vertically.
     */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
