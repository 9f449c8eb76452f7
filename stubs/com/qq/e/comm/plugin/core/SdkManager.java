// Stand-in for the vendor ad SDK's manager: a second entry to the same SdkContext.
package com.qq.e.comm.plugin.core;

public class SdkManager {
    public static SdkContext getInstance() {
        return SdkContext.getInstance();
    }
}
