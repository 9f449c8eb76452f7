package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;

/**
 * Sdk shared pref helper.
 */

public class PrefsHelper {

    /**
     * 获得一个int值。
     *
     * @param key          key
     * @param defaultValue default value
     * @return the result
     */
    @SuppressWarnings("unused")
    public static int getInt2(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    /**
     * 获得一个long值。
     *
     * @param key          key
     * @param defaultValue default value
     * @return the result
     */
    public static long getLong2(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    /**
     * 获得一个string值。
     *
     * @param key          key
     * @param defaultValue default value
     * @return the result
     */
    public static String getString2(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    /**
     * 获得一个boolean值。
     *
     * @param key          key
     * @param defaultValue default value
     * @return the result
     */
    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static SharedPreferences getPrefs() {
        return SdkContext.getInstance().getContext()
                .getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 55), Context.MODE_PRIVATE);
    }

    /**
     * 放一个int值。
     *
     * @param key   key
     * @param value the value
     */
    public static void putInt2(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    /**
     * 放一个long值。
     *
     * @param key   key
     * @param value the value
     */
    public static void putLong2(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    /**
     * 放一个String值。
     *
     * @param key   key
     * @param value the value
     */
    public static void putString2(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    /**
     * 放一个boolean值。
     *
     * @param key   key
     * @param value the value
     */
    public static void putBoolean2(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }
}
