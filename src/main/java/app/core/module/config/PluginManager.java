package app.core.module.config;

import app.core.ui.widget.messaging.model.singleton.UnusedPlaceholder;

public class PluginManager {

    public static PluginManager instance;

    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                instance = new PluginManager();
            }
        }
        return instance;
    }

    public void bindMetadata(UnusedPlaceholder placeholder) {
        PluginInfo pluginInfo = (PluginInfo) placeholder;
    }

}
