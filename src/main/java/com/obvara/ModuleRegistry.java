/*
 * Fills the shared map once, when the class loads, with one PluginServiceImpl under PluginService
 * at index 0.
 */
package com.obvara;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.base.service.registry.ProviderRegistry;
import app.core.base.service.registry.api.PluginService;
import app.core.module.service.PluginServiceImpl;

// Maps each service type to its implementations, keyed by index.
public final class ModuleRegistry implements ProviderRegistry {
    public static final HashMap<Class, SparseArray<Object>> providers = new HashMap<>();

    static {
        SparseArray<Object> services = new SparseArray<>();
        services.put(0, new PluginServiceImpl());
        providers.put(PluginService.class, services);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getProviders() {
        // Returns the static map itself, so changes made by one caller are seen by every later
        // caller.
        return providers;
    }
}
