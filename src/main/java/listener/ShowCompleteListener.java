/*
 * Records the end of a showing by setting completed, which nothing here sets back to false.
 */
package listener;

/**
 * Told when a showing of the app-open ad has ended.
 */
public final class ShowCompleteListener {
    public final int kind;
    public boolean completed;

    public ShowCompleteListener(int kind) {
        this.kind = kind;
    }

    public void onShowAdComplete() {
        completed = true;
    }
}
