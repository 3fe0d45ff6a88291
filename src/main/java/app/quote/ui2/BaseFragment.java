/*
 * Base fragment that keeps the owning activity, a root view cached once inflated, and a
 * swipe-refresh layout for subclasses.
 */
package app.quote.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.quote.BaseActivity;

public class BaseFragment extends Fragment {
    public BaseActivity host;
    public View rootView = null;
    public SwipeRefreshLayout swipeRefresh;

    public BaseFragment() {
    }

    public BaseFragment(BaseActivity host) {
        this.host = host;
    }
}
