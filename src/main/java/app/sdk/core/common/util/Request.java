/*
 * Reads and writes booleans and ints in private preferences files named on each call. It reaches
 * them through Bootstrapper's default application, which must already be set.
 */
package app.sdk.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// Values kept in a named preferences file.
public class Request {

    /**
     * Each call asks the application for the named preferences file again.
     */
    private static SharedPreferences prefs(String file) {
        return Bootstrapper.getDefault().application.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean check(String file, String key, boolean def) {
        return prefs(file).getBoolean(key, def);
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a check right after
     * save already sees the new value.
     */
    public static void save(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String file, String key, int def) {
        return prefs(file).getInt(key, def);
    }

    public static void putInt(String file, String key, int value) {
        prefs(file).edit().putInt(key, value).apply();
    }
}
