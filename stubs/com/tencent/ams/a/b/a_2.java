// Stand-in for the vendor AMS monitor SDK's log: writes to the Android log.
package com.tencent.ams.a.b;

import android.util.Log;

public class a_2 {
    public static void a(String msg) {
        Log.d("AMS", String.valueOf(msg));
    }

    public static void a(String tag, String msg, Throwable t) {
        Log.w("AMS", tag + ": " + msg, t);
    }
}
