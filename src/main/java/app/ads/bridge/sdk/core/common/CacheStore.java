/*
 * Keeps string values in a private preferences file named at construction, opened through the
 * bootstrapped application on every call.
 */
package app.ads.bridge.sdk.core.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// A named preference file of the bridge: strings put and read by key.
public class CacheStore {
    private final String name;

    public CacheStore(String name) {
        this.name = name;
    }

    /**
     * Bootstrapper must already hold the application, since the file is looked up again on every
     * read and write.
     */
    private SharedPreferences prefs() {
        return Bootstrapper.getDefault().application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void imageReady(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String adInfo(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
