// Stand-in for the device-info SDK: values of the Android build and clock, hex helpers and
// intents; the device's stored ids are not handed out here (empty).
package com.device.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

public class DeviceInfo {

    public static long getElapsedRealtime() { return SystemClock.elapsedRealtime(); }
    public static long getBootTimeMillis() { return System.currentTimeMillis() - SystemClock.elapsedRealtime(); }
    public static String getBrand() { return Build.BRAND; }
    public static String getHardware() { return Build.HARDWARE; }
    public static String getBuildId() { return Build.ID; }
    public static String getSerialNumber() { return Build.UNKNOWN; }
    public static String getSystemProperty(String key) { return ""; }
    public static String getStoredId() { return ""; }
    public static String getAppInfo() { return ""; }
    public static String getSignature() { return ""; }
    public static String getAppKey() { return ""; }
    public static String getIdentifier() { return ""; }
    public static String getStoredId2() { return ""; }
    /** The vendor's service address for a path: no host is known here, so it is the two parts joined. */
    public static String buildUrl(String host, String path) { return host + path; }
    /** Knows no key: hands back the given text undecoded. */
    public static String decryptText(String text, String key) { return text; }
    public static String getStoredDeviceId() { return ""; }
    public static String getDeviceId2() { return ""; }
    public static String getOrCreateUuid2() { return ""; }

    private static Context context;

    public static void initialize(Activity activity) {
        context = activity;
    }

    // No brand store settings page is known here.
    public static boolean tryOpenBrandSettings(String packageName) {
        return false;
    }

    public static boolean openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The stored debug switch (0 = off); none is stored here unless the host or a test sets it. */
    public static int storedInt;
    public static int getStoredInt() { return storedInt; }
}
