/*
 * Looks up string values in the application's manifest meta-data through one shared instance, and
 * gives an empty string instead of null when anything is missing.
 */
package sdk.agent.core.config.source;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.route.AppGlobals;

// Reads the agents' settings from the app's manifest meta-data.
public class SourceReader {

    public static final SourceReader instance = new SourceReader();

    public static SourceReader readSource() {
        return instance;
    }

    public String enabled(String key) {
        Context context = AppGlobals.getAppContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // No meta-data block, a missing key, or a value that is not a string (such as a
            // number) all come back as an empty string.
            return info.metaData == null ? "" : info.metaData.getString(key, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
