package app.quote;

import android.os.Bundle;

import compat.CompatActivity;
import compat.ContextListener;
import compat.StateSaver;

import savedstate.StateRegistry;

import theme.ColorLookup;

public abstract class BaseActivity extends CompatActivity {
    /**
     * Registered in the constructor so the provider already exists when onCreate runs.
     */
    public BaseActivity() {
        ((StateRegistry) stateController.registry).registerProvider("androidx:appcompat", new StateSaver(this));
        addContextListener(new ContextListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().clearFlags(67108864);
        getWindow().setStatusBarColor(ColorLookup.getColor(this, 2131100461));
        getWindow().getDecorView().setSystemUiVisibility(8192);
        getWindow().setFlags(512,512);
    }
}
