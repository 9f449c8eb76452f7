/*
 * Static warning and error calls that write straight to android.util.Log under the caller's tag.
 */
package app.ad.banner.core.util;

import android.util.Log;

public class Logger2 extends app.core.base.common.util.Logger2 {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
