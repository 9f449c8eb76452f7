/*
 * Keeps the tracker's settings in one private SharedPreferences file named "onetrack", which is
 * fetched through AppContext on every call. Getters return "" or 0 for a key that was never
 * written. Setters use apply, so later reads see the new value at once while the disk write
 * happens in the background. getCarrier reads the SIM operator from TelephonyManager rather than
 * from this file.
 */
package com.xiaomi.onetrack.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.xiaomi.onetrack.base.AppContext;

/**
 * The tracker's stored settings: cloud config, secret config and times.
 */
public class PreferenceUtil {
    /**
     * These are the stored key names; renaming one leaves values saved under the old name
     * unreachable.
     */
    private static final String PREFS_NAME = "onetrack";
    private static final String KEY_CLOUD_CONFIG = "cloud_config";
    private static final String KEY_CONFIG_SIGN = "config_sign";
    private static final String KEY_CONFIG_EXPIRE_TIME = "config_expire_time";
    private static final String KEY_ENCRYPTED_CONFIG = "encrypted_config";
    private static final String KEY_CONFIG_UPDATE_TIME = "config_update_time";
    private static final String KEY_LAST_EVENT_TIME = "last_event_time";
    private static final String KEY_PLUGIN_NAME = "plugin_name";
    private static final String KEY_PLUGIN_VERSION = "plugin_version";

    /**
     * AppContext must already hold a context, since every getter and setter here goes through this
     * call.
     */
    public static SharedPreferences getPreferences() {
        return AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getCloudConfig() {
        return getPreferences().getString(KEY_CLOUD_CONFIG, "");
    }

    public static void setCloudConfig(String config) {
        getPreferences().edit().putString(KEY_CLOUD_CONFIG, config).apply();
    }

    public static void setConfigSign(String sign) {
        getPreferences().edit().putString(KEY_CONFIG_SIGN, sign).apply();
    }

    public static long getConfigExpireTime() {
        // 0 means no expiry time has been stored yet.
        return getPreferences().getLong(KEY_CONFIG_EXPIRE_TIME, 0);
    }

    public static void setConfigExpireTime(long time) {
        getPreferences().edit().putLong(KEY_CONFIG_EXPIRE_TIME, time).apply();
    }

    public static String getEncryptedConfig() {
        return getPreferences().getString(KEY_ENCRYPTED_CONFIG, "");
    }

    public static void setEncryptedConfig(String config) {
        getPreferences().edit().putString(KEY_ENCRYPTED_CONFIG, config).apply();
    }

    public static void setConfigUpdateTime(long time) {
        getPreferences().edit().putLong(KEY_CONFIG_UPDATE_TIME, time).apply();
    }

    public static void setLastEventTime(long time) {
        getPreferences().edit().putLong(KEY_LAST_EVENT_TIME, time).apply();
    }

    public static String getPluginName() {
        return getPreferences().getString(KEY_PLUGIN_NAME, "");
    }

    public static String getPluginVersion() {
        return getPreferences().getString(KEY_PLUGIN_VERSION, "");
    }

    /** The SIM operator's name. */
    public static String getCarrier() {
        // Returns "" when no telephony service is available.
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperatorName();
    }
}
