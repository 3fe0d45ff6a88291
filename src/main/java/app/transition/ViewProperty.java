/*
 * Exposes two View getter and setter pairs through android.util.Property so animators can drive
 * them by name. Kind 5 reads and writes transition alpha as a Float; any other kind means clip
 * bounds as a Rect. Values must match the kind, or the cast throws.
 */
package app.transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/** A view property that transitions animate: kind 5 is the transition alpha, 6 the clip bounds. */
public final class ViewProperty extends Property {
    public final int kind;

    public ViewProperty(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(Object view) {
        return kind == 5 ? (Object) ((View) view).getTransitionAlpha() : ((View) view).getClipBounds();
    }

    @Override
    public void set(Object view, Object value) {
        if (kind == 5) ((View) view).setTransitionAlpha((Float) value);
        else ((View) view).setClipBounds((Rect) value);
    }
}
