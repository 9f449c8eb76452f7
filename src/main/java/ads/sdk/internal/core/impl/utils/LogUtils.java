/*
 * Sends info and verbose messages straight to Android's Log under the caller's tag, on top of
 * Logger2.
 */
package ads.sdk.internal.core.impl.utils;

import android.util.Log;

public class LogUtils extends app.ad.banner.core.util.Logger2 {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
