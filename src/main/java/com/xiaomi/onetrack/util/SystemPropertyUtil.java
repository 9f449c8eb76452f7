/*
 * Calls the hidden SystemProperties.get(String, String) through reflection and returns
 * defaultValue whenever no usable value comes back.
 */
package com.xiaomi.onetrack.util;

import java.lang.reflect.Method;

/**
 * Reads a system property through android.os.SystemProperties.
 */
public class SystemPropertyUtil {

    public static String get(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, defaultValue);
            // A null or empty result counts as absent and also yields defaultValue.
            return value == null || value.isEmpty() ? defaultValue : value;
        } catch (Exception e) {
            Logger2.debug("SystemPropertyUtil", "get failed: " + e);
            return defaultValue;
        }
    }
}
