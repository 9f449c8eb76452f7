package app.plugin.init;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.base.service.registry.ProviderRegistry;
import app.plugin.core.service.plugin.app.AdEvent2;

// Maps the plug-in lifecycle service type to its implementation (@ServiceImpl LifecycleServiceImpl), keyed by index.
public final class LifecycleRegistry implements ProviderRegistry {
    public static final HashMap<Class, SparseArray<Object>> providers = new HashMap<>();

    static {
        SparseArray<Object> services = new SparseArray<>();
        services.put(0, new LifecycleServiceImpl());
        providers.put(AdEvent2.class, services);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getProviders() {
        return providers;
    }
}
