// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: hands a ViewPager2 its page count and page fragments.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter {
    public final RecyclerView.AdapterDataObservable observers = new RecyclerView.AdapterDataObservable();

    /**
     * Both arguments are ignored, and no fragments or saved state are kept, unlike AndroidX.
     */
    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
    }

    public abstract int getItemCount();

    public abstract Fragment createFragment(int position);
}
