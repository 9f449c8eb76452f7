/*
 * Writes debug and error lines to Android's Log under the caller's tag.
 */
package adsdk.core.common.base.shared.utils;

import android.util.Log;

public class Logger3 {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
