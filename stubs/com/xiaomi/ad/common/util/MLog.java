// Stand-in for the vendor ad SDK's log helper: writes to the Android log.
package com.xiaomi.ad.common.util;

import android.util.Log;

public final class MLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
