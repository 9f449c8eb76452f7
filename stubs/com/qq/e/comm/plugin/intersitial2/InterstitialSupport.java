// Stand-in for the vendor ad SDK's interstitial support check: any given placement is supported.
package com.qq.e.comm.plugin.intersitial2;

import android.text.TextUtils;

public class InterstitialSupport {
    public static boolean isSupported(String posId) {
        return !TextUtils.isEmpty(posId);
    }
}
