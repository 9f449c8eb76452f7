/*
 * Maps each service interface to its implementations by index, built once when the class loads.
 */
package app.analytics.report;

import android.util.SparseArray;

import java.util.HashMap;

import app.analytics.common.base.service.lifecycle.AppLifecycleService;
import app.core.base.service.registry.ProviderRegistry;

// The @ServiceImpl services of the analytics module by service type, keyed by index.
public final class AppLifecycleRegistry implements ProviderRegistry {
    /**
     * The map is public and mutable, so getProviders hands out this same map rather than a copy.
     */
    public static final HashMap<Class, SparseArray<Object>> providers = new HashMap<>();

    static {
        SparseArray<Object> services = new SparseArray<>();
        // The one AppLifecycleService implementation sits at index 0.
        services.put(0, new AnalyticsServiceImpl());
        providers.put(AppLifecycleService.class, services);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getProviders() {
        return providers;
    }
}
