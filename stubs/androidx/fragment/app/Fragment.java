// Stand-in for androidx.fragment.app.Fragment: a page that builds its view and knows the context it is shown in.
package androidx.fragment.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean started;
    private Context context;

    /** Called by the host before the view is built. */
    public void onAttach(Context context) {
        this.context = context;
    }

    /**
     * Takes no saved-state bundle and always returns null, where AndroidX inflates a layout id
     * given to the constructor.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onStart() {
    }

    public final Context requireContext() {
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }
}
