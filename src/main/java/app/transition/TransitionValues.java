/*
 * Holds captured property values for one view, along with a list of targets. Two instances are
 * equal when they refer to the same view object and hold equal value maps. hashCode combines the
 * same two parts, so equal instances hash alike.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TransitionValues {
    public final View view;
    public final ArrayList targets;
    public final HashMap values;

    public TransitionValues(View view) {
        super();
        this.values = new HashMap();
        this.targets = new ArrayList();
        this.view = view;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        // The view is compared by identity, and the targets list plays no part.
        if(object instanceof TransitionValues && this.view == ((TransitionValues)object).view && this.values.equals(((TransitionValues)object).values)) {
            result = true;
        }
        else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() + this.view.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The text gives the hex hash and the view, then one line per map key and value.
        String text = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
        text = text + "    view = " + this.view + "\n    values:";
        HashMap valueMap = this.values;
        Iterator keyIterator = valueMap.keySet().iterator();
        while(keyIterator.hasNext()) {
            Object key = keyIterator.next();
            text = text + "    " + key + ": " + valueMap.get(key) + "\n";
        }

        return text;
    }
}
