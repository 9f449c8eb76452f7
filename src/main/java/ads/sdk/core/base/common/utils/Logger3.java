/*
 * Sends every log call to Log.d with the caller's tag.
 */
package ads.sdk.core.base.common.utils;

import android.util.Log;

public class Logger3 {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
