/*
 * Looks the key up in the meta-data Bundle of this package's manifest and turns any value found
 * into text with String.valueOf.
 */
package platform.core.common.module.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

// Reads a setting from the app's manifest meta-data ("" when absent).
public final class ConfigReader {

    public static String getValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing bundle and a missing key both give ""; an integer value such as 12 comes
            // back as "12".
            return info.metaData == null ? "" : String.valueOf(info.metaData.get(key) == null ? "" : info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
