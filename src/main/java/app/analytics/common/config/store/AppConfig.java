package app.analytics.common.config.store;

import app.analytics.base.support.util.PrefsStore;

// The analytics config: the main activity's name and other stored values.
public class AppConfig {

    private static final AppConfig PACKAGE_LIST = new AppConfig();

    public static AppConfig getPackageList() {
        return PACKAGE_LIST;
    }

    public String getName() {
        return getString("main_activity");
    }

    public String getString(String key) {
        return PrefsStore.getString(key, "");
    }
}
