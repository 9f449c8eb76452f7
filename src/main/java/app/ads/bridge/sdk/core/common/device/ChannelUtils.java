/*
 * Looks up its own package with meta-data and turns the channel entry into text.
 */
package app.ads.bridge.sdk.core.common.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

// The app's distribution channel, as its manifest meta-data names it ("" when none).
public class ChannelUtils {
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // With meta-data present but no channel entry, String.valueOf gets null and gives the
            // text "null"; "" comes only when there is no meta-data or the lookup fails.
            return info.metaData == null ? "" : String.valueOf(info.metaData.get("channel"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
