// Stand-in for AppCompatActivity's "androidx:appcompat" saved-state provider (the delegate keeps no state of its own).
package compat;

import android.os.Bundle;

import savedstate.StateRegistry;

public final class StateSaver implements StateRegistry.Provider {
    public final CompatActivity activity;

    public StateSaver(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
