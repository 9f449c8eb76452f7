/*
 * Reads a loading mode from SDK config once and answers two checks from it: modes 2 and 3 count as
 * special, and modes 1 and 2 count as local.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;

public class LoadMode {
    public static volatile Integer mode;

    public static boolean isSpecialMode() {
        int mode2 = getMode();
        return mode2 == 2 || mode2 == 3;
    }

    public static boolean isLocalMode() {
        int mode2 = getMode();
        return mode2 == 2 || mode2 == 1;
    }

    public static int getMode() {
        if (mode == null) {
            // Filled on the first call. A missing config entry yields 1, which counts as local but
            // not special.
            mode = SdkContext.getInstance().getConfig().getInt(Base64DecryptUtils.decrypt(new byte[0], 59), 1);
        }
        return mode.intValue();
    }
}
