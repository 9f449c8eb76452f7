/*
 * Adds a warning log to the inherited logger, sent straight to Android's Log.
 */
package app.ad.core.common.tools;

import android.util.Log;

public class Logger2 extends app.core.base.common.util.Logger2 {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
