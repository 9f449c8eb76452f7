/*
 * Static access to one private preferences file, sdk_prefs, opened through Bootstrapper's
 * application on every call, so Bootstrapper must hold it before first use. Each typed getter goes
 * through read, and each setter writes with apply.
 */
package app.core.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// The SDK's key/value store: the application's shared preferences. Like a key/value store of its
// kind, a read answers the default when the key holds a value of another type.
public class PrefsStore {

    public static final String NAME = "sdk_prefs";

    public static SharedPreferences prefs() {
        return Bootstrapper.getDefault().application.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Class<T> type, T def) {
        // Going through getAll avoids the ClassCastException that the typed getters throw when the
        // key holds another type.
        Object value = prefs().getAll().get(key);
        // A missing key gives null, which isInstance rejects; an int stored under a key that
        // getLong reads also falls back to def.
        return type.isInstance(value) ? type.cast(value) : def;
    }

    public static String getString(String key, String def) {
        return read(key, String.class, def);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background.
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return read(key, Integer.class, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return read(key, Long.class, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return read(key, Boolean.class, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
