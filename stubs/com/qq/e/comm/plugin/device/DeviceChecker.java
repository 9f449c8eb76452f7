// Stand-in for the vendor ad SDK's device check: any device with a context is supported.
package com.qq.e.comm.plugin.device;

import android.content.Context;

public class DeviceChecker {
    public static boolean isSupported(Context context) {
        return context != null;
    }
}
