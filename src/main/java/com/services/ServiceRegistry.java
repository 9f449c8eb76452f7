/*
 * Fills the shared map once, when the class loads, with one AssetDownloadCallback under
 * AdDialogView at index 0.
 */
package com.services;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.base.service.registry.ProviderRegistry;
import app.core.base.service.registry.api.AdDialogView;
import app.core.plugin.prefs.AssetDownloadCallback;

// Maps each service type to its implementations, keyed by index.
public final class ServiceRegistry implements ProviderRegistry {
    public static final HashMap<Class, SparseArray<Object>> providers = new HashMap<>();

    static {
        SparseArray<Object> services = new SparseArray<>();
        services.put(0, new AssetDownloadCallback());
        providers.put(AdDialogView.class, services);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getProviders() {
        // Returns the static map itself, so changes made by one caller are seen by every later
        // caller.
        return providers;
    }
}
