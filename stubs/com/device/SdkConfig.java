// Stand-in for the device-info SDK: the clock is the system's; there is no device behind it, so it
// reports no Wi-Fi network, volume 0 and battery level 0.
package com.device;

import android.os.SystemClock;

public final class SdkConfig {

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static String getWifiSsid() {
        return "";
    }

    public static int getMusicVolume() {
        return 0;
    }

    public static int getBatteryLevel() {
        return 0;
    }

    public static int getBatteryLevel2() {
        return 0;
    }
}
