// Stand-in for the device/config SDK that holds the app's keys and the device's ids. No key or id
// is handed out here (they come from the vendor's service): ids are empty, the rest is read from
// the Android build and a UUID made once per process.
package com.device;

import android.os.Build;

import java.util.UUID;

public class SdkConfig {

    private static final String UUID_VALUE = UUID.randomUUID().toString();

    public static long getElapsedRealtime() { return android.os.SystemClock.elapsedRealtime(); }
    public static String getAppInfo() { return ""; }
    public static String getAppKey() { return ""; }
    public static String getAppId() { return ""; }
    public static String getCodeString() { return ""; }
    public static String getStoredAdId() { return ""; }
    public static String getStoredAccount() { return ""; }
    public static String getIdentifier() { return ""; }
    public static String getWifiSsid() { return ""; }
    public static String getStoredDeviceId() { return ""; }
    public static String getStoredId() { return ""; }
    public static String getStoredId2() { return ""; }
    public static String getStoredKey() { return ""; }
    public static String getDeviceId() { return ""; }
    public static String getDeviceId2() { return ""; }
    public static String getSerialValue() { return ""; }
    public static String getCustomOrDefaultId() { return ""; }
    public static String getMmkvValue(String key) { return ""; }
    public static int getStoredInt() { return 0; }
    public static int getOperatorType() { return 0; }
    public static int getNetworkType() { return 0; }
    public static int getMusicVolume() { return 0; }
    public static int getBatteryLevel() { return 0; }
    public static int getBatteryLevel2() { return 0; }
    public static String getPlatformState() { return ""; }
    public static String getVersionName() { return ""; }
    public static String getOrCreateUuid() { return UUID_VALUE; }
    public static String getOrCreateUuid2() { return UUID_VALUE; }
}
