// Stand-in for the vendor ad SDK's ad-store event log: writes the event to the Android log.
package com.qq.e.comm.plugin.store;

import android.util.Log;

import com.qq.e.comm.plugin.model.DisplayRule;

public class AdEventLogger {
    public static void log(int event, int adType, DisplayRule rule) {
        Log.d("AdEventLogger", event + " " + adType + " " + rule);
    }
}
