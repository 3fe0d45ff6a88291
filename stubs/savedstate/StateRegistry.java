// Stand-in for androidx.savedstate.SavedStateRegistry: named providers whose state goes into the activity's saved bundle.
package savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StateRegistry {
    public interface Provider {
        Bundle saveState();
    }

    private final LinkedHashMap<String, Provider> providers = new LinkedHashMap<>();

    public void registerProvider(String key, Provider provider) {
        if (providers.containsKey(key)) throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        providers.put(key, provider);
    }

    /** Writes each provider's state into outState under its key. */
    public void save(Bundle outState) {
        // Each key goes straight into outState here; androidx nests all providers' bundles under
        // one key of its own.
        for (Map.Entry<String, Provider> entry : providers.entrySet()) outState.putBundle(entry.getKey(), entry.getValue().saveState());
    }
}
