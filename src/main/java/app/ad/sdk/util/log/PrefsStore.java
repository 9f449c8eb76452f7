/*
 * Reads and writes strings and ints in the private "ad_sdk" preferences of the bootstrapper's
 * application, looking the preferences up again on each call.
 */
package app.ad.sdk.util.log;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// The ad SDK's own preferences.
public class PrefsStore {
    private static SharedPreferences prefs() {
        return Bootstrapper.getDefault().application.getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value from the in-memory copy.
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
