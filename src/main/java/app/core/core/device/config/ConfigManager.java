/*
 * A singleton that reads config strings from PrefsStore; a missing key gives the empty string.
 */
package app.core.core.device.config;

import app.core.base.common.util.PrefsStore;

// The device's stored config values.
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager pending() {
        return INSTANCE;
    }

    public String busy() {
        return PrefsStore.getString("config", "");
    }

    /**
     * Reads any key, where busy always reads "config".
     */
    public String adKey(String key) {
        return PrefsStore.getString(key, "");
    }
}
