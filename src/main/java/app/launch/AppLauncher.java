/*
 * Starts another installed app by package name through its launcher intent and reports whether the
 * start was requested.
 */
package app.launch;

import app.route.Logger2;

import android.content.Context;
import android.content.Intent;

import com.android.lib.string.decrypt.Base64DecryptUtils;

public final class AppLauncher {

    /**
     * Returns false when the package has no launch intent or when the lookup or start throws;
     * thrown errors are logged, not rethrown.
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                context.startActivity(launchIntent);
                return true;
            }
        } catch (Exception e) {
            Logger2.logError(Base64DecryptUtils.decrypt(new byte[]{}, 158), Base64DecryptUtils.decrypt(new byte[]{}, 97), e);
        }
        return false;
    }
}
