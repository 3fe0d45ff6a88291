/*
 * Inflates a fixed placeholder layout with no views wired up, once per instance: later
 * onCreateView calls return the cached root view, and onStart only marks the fragment as started.
 */
package app.quote.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quote.BaseActivity;
import funny.meme.quote.R;

public class PlaceholderFragment extends BaseFragment {

    public PlaceholderFragment(){
    }

    public PlaceholderFragment(BaseActivity activity){
        super(activity);
    }

    @Override
    public final void onStart() {
        started=true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        if(rootView!=null) return rootView;

        rootView = inflater.inflate(R.layout.fragment_placeholder, container, false);

        return rootView;
    }

}
