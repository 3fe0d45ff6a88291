// Stands in for the Mobile Ads SDK's session bound to a context.
package session;

import android.content.Context;

public class AdSession {
    public final Context context;
    public final int kind;

    public AdSession(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
