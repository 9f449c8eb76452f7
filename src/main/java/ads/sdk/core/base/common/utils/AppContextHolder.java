/*
 * Reads app-wide facts through the application that Bootstrapper holds: the context itself,
 * whether the app is debuggable, and the ANDROID_ID secure setting.
 */
package ads.sdk.core.base.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

public class AppContextHolder {
    public static Context getContext() {
        return Bootstrapper.getDefault().application;
    }

    public static boolean isDebug() {
        // True only when the FLAG_DEBUGGABLE bit is set in the application flags.
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
