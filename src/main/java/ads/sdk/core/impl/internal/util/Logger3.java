/*
 * Thin wrappers over android.util.Log: d always uses the fixed tag "SplashLoader", while i and e
 * take the caller's tag.
 */
package ads.sdk.core.impl.internal.util;

import android.util.Log;

public class Logger3 {
    public static void d(String msg) {
        Log.d("SplashLoader", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
