package com.xiaomi.gamecenter.sdk.utils;

import android.os.Build;

// The device line of the SDK's requests and report header.
public class DeviceInfoUtils {

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT;
    }
}
