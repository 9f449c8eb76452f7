/*
 * Sends debug and warning messages to Android's Log under the given tag.
 */
package app.ad.sdk.banner.util;

import android.util.Log;

public class Logger2 {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
