/*
 * lookup returns the cached object for a class, and on the first request for that class creates it
 * through its no-argument constructor.
 */
package app.registry;

import java.util.HashMap;
import java.util.Map;

// The shared holder that app.registry.HttpResponse fills its fields from: one instance per class.
public class AppHolder {

    public static AppHolder adapter = new AppHolder();

    public final Map<Class<?>, Object> instances = new HashMap<>();

    /**
     * Synchronized so concurrent first lookups of one class create just one instance. A
     * constructor failure is rethrown as IllegalStateException carrying the class name, and
     * nothing is cached for that class.
     */
    public synchronized <T> T lookup(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(type.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
