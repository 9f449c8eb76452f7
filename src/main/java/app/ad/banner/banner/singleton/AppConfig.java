/*
 * Reads one string from the application's manifest meta-data, fetching the ApplicationInfo afresh
 * on every call.
 */
package app.ad.banner.banner.singleton;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import android.app.Application;

import app.ad.core.banner.AdManager;

// The ad manager's app settings, from the manifest meta-data ("" when a key is not there).
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) throws PackageManager.NameNotFoundException {
        Application application = AdManager.getInstance().getApplication();
        ApplicationInfo info = application.getPackageManager()
                .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        // Bundle.getString yields the default "" also when the value is not a String, such as a
        // number declared with android:value.
        return info.metaData == null ? "" : info.metaData.getString(key, "");
    }
}
