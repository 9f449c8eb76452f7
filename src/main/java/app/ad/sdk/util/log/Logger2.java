/*
 * Sends debug messages to Android's Log under the given tag.
 */
package app.ad.sdk.util.log;

import android.util.Log;

public class Logger2 {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
