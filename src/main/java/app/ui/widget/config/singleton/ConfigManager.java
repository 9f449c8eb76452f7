/*
 * One shared instance turns a config name into its cache key by prefixing config_, so ads gives
 * config_ads.
 */
package app.ui.widget.config.singleton;

// Names of the cached configs.
public class ConfigManager {

    private static final ConfigManager CONFIG = new ConfigManager();

    public static ConfigManager getConfig() {
        return CONFIG;
    }

    public String withName(String name) {
        return "config_" + name;
    }
}
