// Stand-in for androidx.lifecycle.Lifecycle: the activity's lifecycle handle.
package androidx.lifecycle;

public class Lifecycle {
}
