/*
 * Singleton holding the config and server urls in volatile fields, empty until update applies a
 * JSON object such as the cloud config.
 */
package com.xiaomi.onetrack.util;

import org.json.JSONObject;

/**
 * The tracker's server addresses; the cloud config (or the host) sets them.
 */
public class AppInfo {
    public static final String KEY_CONFIG_URL = "configUrl";
    public static final String KEY_SERVER_URL = "serverUrl";
    private static final AppInfo INSTANCE = new AppInfo();
    private volatile String configUrl = "";
    private volatile String serverUrl = "";

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void update(JSONObject appInfo) {
        // A key missing from the object keeps the current value; a present key replaces it, even
        // when empty.
        configUrl = appInfo.optString(KEY_CONFIG_URL, configUrl);
        serverUrl = appInfo.optString(KEY_SERVER_URL, serverUrl);
    }
}
