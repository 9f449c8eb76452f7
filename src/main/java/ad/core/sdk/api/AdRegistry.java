/*
 * One shared map from key to AdRequest: AdRequest's constructor puts each new request under its
 * key, replacing any earlier one, and unregister removes it.
 */
package ad.core.sdk.api;

import java.util.HashMap;

// The ad requests in progress, by key.
public class AdRegistry {
    private static final AdRegistry INSTANCE = new AdRegistry();
    public final HashMap<String, AdRequest> requests = new HashMap<>();

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    public void unregister(String key) {
        requests.remove(key);
    }
}
