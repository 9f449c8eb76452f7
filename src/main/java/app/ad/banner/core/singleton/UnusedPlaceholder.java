package app.ad.banner.core.singleton;

import java.util.HashMap;

// Base of the ad module's singletons: one instance per class, made on first use.
public class UnusedPlaceholder {
    private static final HashMap<Class<?>, UnusedPlaceholder> INSTANCES = new HashMap<>();

    public static synchronized UnusedPlaceholder getInstance(Class<? extends UnusedPlaceholder> type) {
        UnusedPlaceholder instance = INSTANCES.get(type);
        if (instance == null) {
            try {
                instance = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            INSTANCES.put(type, instance);
        }
        return instance;
    }
}
