/*
 * Sends info messages to Android's Log under the given tag.
 */
package app.ad.core.banner.log;

import android.util.Log;

public class Logger2 {
    public static void i2(String tag, String msg) {
        Log.i(tag, msg);
    }
}
