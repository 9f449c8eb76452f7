package app.ui.widget.config.singleton;

// Names one kind of cached config.
public class ConfigManager {

    public String name;

    public static ConfigManager getConfig() {
        return new ConfigManager();
    }

    public ConfigManager withName(String name) {
        this.name = name;
        return this;
    }
}
