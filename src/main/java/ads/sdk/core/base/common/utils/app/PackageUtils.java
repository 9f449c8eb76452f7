/*
 * Returns the installed versionCode of the context's own package, or -1 when the package manager
 * cannot find it.
 */
package ads.sdk.core.base.common.utils.app;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
