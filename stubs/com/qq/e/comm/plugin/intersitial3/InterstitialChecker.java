// Stand-in for the vendor ad SDK's interstitial check: any given placement is supported.
package com.qq.e.comm.plugin.intersitial3;

import android.text.TextUtils;

public class InterstitialChecker {
    public static boolean isSupported(String posId) {
        return !TextUtils.isEmpty(posId);
    }
}
