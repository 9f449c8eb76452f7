/*
 * Reads and writes strings in one private SharedPreferences file named at construction, fetched
 * again through the application context on each call. adInfo and put are the same read and write
 * under other names.
 */
package adsdk.core.base.internal.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import adsdk.core.shared.base.common.util.AppContextHolder;

/**
 * A named preferences file of the SDK.
 */
public class CacheStore {
    public final String name;

    public CacheStore(String name) {
        this.name = name;
    }

    public SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        // apply saves to disk in the background, and a read right after it already sees the new
        // value in memory.
        prefs().edit().putString(key, value).apply();
    }

    public String adInfo(String key, String def) {
        return getString(key, def);
    }

    public void put(String key, String value) {
        putString(key, value);
    }
}
