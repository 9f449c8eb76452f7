/*
 * Reads the host app's label and version name through the application context from
 * AppContextHolder.
 */
package adsdk.core.impl.base.common.utils;

import android.content.Context;

import adsdk.core.base.internal.common.utils.device.DeviceUtils;
import adsdk.core.shared.base.common.util.AppContextHolder;

/**
 * The host app's name and version.
 */
public final class AppInfo {

    public static String getAppName() {
        Context context = AppContextHolder.getContext();
        // loadLabel falls back to the package name when no label is set, and String.valueOf turns
        // the CharSequence into a String.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppVersion() {
        return DeviceUtils.getAppVersionName(AppContextHolder.getContext());
    }
}
