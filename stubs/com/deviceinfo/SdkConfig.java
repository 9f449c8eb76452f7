// Stand-in for the same device/config SDK under its other package name; it also opens the
// SDK's sealed texts, and knowing no key it hands the text back as given.
package com.deviceinfo;

public class SdkConfig extends com.device.SdkConfig {

    public static String decryptText(String text, String key) {
        return text;
    }
}
