// Stand-in for androidx.fragment.app.FragmentManager: the activity's fragment host handle.
package androidx.fragment.app;

public class FragmentManager {
}
