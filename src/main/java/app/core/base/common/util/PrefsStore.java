package app.core.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// The SDK's key/value store: the application's shared preferences.
public class PrefsStore {

    public static final String NAME = "sdk_prefs";

    public static SharedPreferences prefs() {
        return Bootstrapper.getDefault().application.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
