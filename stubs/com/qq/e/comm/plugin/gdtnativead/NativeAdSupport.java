// Stand-in for the vendor ad SDK's native-ad support check: any given placement is supported.
package com.qq.e.comm.plugin.gdtnativead;

import android.text.TextUtils;

public class NativeAdSupport {
    public static boolean isSupported(String posId) {
        return !TextUtils.isEmpty(posId);
    }
}
