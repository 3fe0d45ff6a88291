// Stand-in for androidx.appcompat.widget.AppCompatTextView.
package compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CompatTextView extends TextView {
    public CompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // A plain TextView, with no AppCompat tinting or autosizing.
        super(context, attrs, defStyleAttr);
    }
}
