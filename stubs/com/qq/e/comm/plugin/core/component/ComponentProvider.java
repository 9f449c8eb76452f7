// Stand-in for the vendor ad SDK's component registry: one component of each type per key.
package com.qq.e.comm.plugin.core.component;

import java.util.HashMap;
import java.util.Map;

public class ComponentProvider {
    public static final Map<String, Object> components = new HashMap<>();

    public static synchronized <T> T get(Object key, Class<T> type) {
        String id = key + "/" + type.getName();
        Object component = components.get(id);
        if (component == null) {
            try {
                component = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            components.put(id, component);
        }
        return type.cast(component);
    }
}
