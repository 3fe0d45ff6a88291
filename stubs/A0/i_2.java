// Stand-in for ViewPager.OnPageChangeListener: told of a pager's drag state, page changes and drag offsets.
package A0;

public interface i_2 {
    /** Drag state: 0 idle, 1 dragging. */
    void a(int state);

    /** The page at position became the current one. */
    void b(int position);

    /** The current page at position is dragged by offset (a fraction of the width, negative: towards the next). */
    void c(int position, float offset);
}
