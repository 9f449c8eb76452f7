/*
 * Wraps a SharedPreferences handle and returns every value as a string; forPrefs does the same as
 * the constructor.
 */
package app.ui.widget.messaging.cache;

import android.content.SharedPreferences;

// Reads string values out of a set of settings.
public class CacheHelper {

    public final SharedPreferences prefs;

    public CacheHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static CacheHelper forPrefs(SharedPreferences prefs) {
        return new CacheHelper(prefs);
    }

    public String get(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String get(String key) {
        // A missing key yields the empty string rather than null.
        return prefs.getString(key, "");
    }

    public String getValue(String key, boolean defaultValue) {
        // Booleans come back as the text true or false.
        return String.valueOf(prefs.getBoolean(key, defaultValue));
    }
}
