// Stand-in for the TabLayoutMediator's adapter data observer: kind 1 re-populates the mediator's tabs on a change.
package androidx.viewpager2.adapter;

public final class b_2 extends androidx.recyclerview.widget.RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        if (kind == 1) ((d3.n_2) target).a();
    }
}
