/*
 * Forwards d and i2 unchanged to Android's Log.d and Log.i.
 */
package ad.sdk.common.core.log;

import android.util.Log;

public class Logger2 {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i2(String tag, String msg) {
        Log.i(tag, msg);
    }
}
