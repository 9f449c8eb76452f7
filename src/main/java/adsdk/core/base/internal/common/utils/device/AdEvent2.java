package adsdk.core.base.internal.common.utils.device;

import java.lang.reflect.Method;

/**
 * Reads the system properties (android.os.SystemProperties).
 */
public final class AdEvent2 {

    /** The property's value, or null when it is not set or cannot be read. */
    public static String options(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }

    /** The property's value, or def when it is not set. */
    public static String anchorView(String key, String def) {
        String value = options(key);
        return value == null ? def : value;
    }
}
