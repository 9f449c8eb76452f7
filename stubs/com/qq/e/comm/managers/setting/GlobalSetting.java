// Stand-in for the vendor ad SDK's public global settings, which the host sets.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    public static final Map<String, String> extraUserData = new HashMap<>();
    public static volatile boolean agreePrivacyStrategy;

    public static Map<String, String> getExtraUserData() {
        return extraUserData;
    }

    public static boolean isAgreePrivacyStrategy() {
        return agreePrivacyStrategy;
    }
}
