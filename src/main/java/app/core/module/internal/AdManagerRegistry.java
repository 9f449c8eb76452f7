/*
 * Builds its table once, when the class is initialized, with one ActivityLifecycleImpl under
 * AdManager at index 0; getProviders returns that same static map, so every caller sees any change
 * to it.
 */
package app.core.module.internal;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.base.service.registry.ProviderRegistry;
import app.core.ui.widget.messaging.api.AdManager;

// The @ServiceImpl services of this module by service type, keyed by index.
public final class AdManagerRegistry implements ProviderRegistry {
    public static final HashMap<Class, SparseArray<Object>> providers = new HashMap<>();

    static {
        SparseArray<Object> services = new SparseArray<>();
        services.put(0, new ActivityLifecycleImpl());
        providers.put(AdManager.class, services);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getProviders() {
        return providers;
    }
}
