package app.core.base.service.registry;

import android.util.SparseArray;

import java.util.HashMap;

// A table of service implementations by service type, read by the application at start.
public interface ProviderRegistry {

    HashMap<Class, SparseArray<Object>> getProviders();
}
