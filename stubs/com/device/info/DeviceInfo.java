// Stand-in for the device-info SDK's static helpers: it knows no key, so decryptText hands back the
// given text undecoded; there is no app-info record behind it.
package com.device.info;

public final class DeviceInfo {

    public static String getAppInfo() {
        return "";
    }

    public static String decryptText(String text, String key) {
        return text;
    }
}
