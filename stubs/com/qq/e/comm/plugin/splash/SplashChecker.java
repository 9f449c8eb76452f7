// Stand-in for the vendor ad SDK's splash check: a request is a splash request when its type is SPLASH.
package com.qq.e.comm.plugin.splash;

import com.qq.e.comm.plugin.ad.AdRequestInfo;
import com.qq.e.comm.plugin.ad.AdType;

public class SplashChecker {
    public static boolean isSplashRequest(AdRequestInfo request) {
        return request != null && request.getAdType() == AdType.SPLASH.getValue();
    }
}
