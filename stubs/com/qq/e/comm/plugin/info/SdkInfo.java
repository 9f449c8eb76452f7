// Stand-in for the vendor ad SDK's version information.
package com.qq.e.comm.plugin.info;

public class SdkInfo {
    public static final String VERSION = "0-stand-in";

    public static String getSdkVersion() {
        return VERSION;
    }
}
