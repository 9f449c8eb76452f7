package app.core.base.base.core.common;

import app.core.base.common.util.PrefsStore;

// The app's stored settings.
public class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings adInfo() {
        return INSTANCE;
    }

    // The stored cache id of the device.
    public String cache() {
        return PrefsStore.getString("cache", "");
    }
}
