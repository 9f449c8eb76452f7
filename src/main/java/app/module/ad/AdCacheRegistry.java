/*
 * Fills one provider map once, at class load, binding the CacheHelper service type to a single
 * AppHolder at index 0; getProviders returns that same map each time.
 */
package app.module.ad;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.base.service.registry.ProviderRegistry;
import app.module.base.core.module.app.CacheHelper;

// Maps the ad-cache service type to its implementation (@ServiceImpl AppHolder), keyed by index.
public final class AdCacheRegistry implements ProviderRegistry {
    public static final HashMap<Class, SparseArray<Object>> providers = new HashMap<>();

    static {
        SparseArray<Object> services = new SparseArray<>();
        // Index 0 holds the only implementation registered for CacheHelper.
        services.put(0, new AppHolder());
        providers.put(CacheHelper.class, services);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getProviders() {
        return providers;
    }
}
