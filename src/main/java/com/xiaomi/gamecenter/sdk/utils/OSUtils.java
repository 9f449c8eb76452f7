/*
 * Picks the ROM from one case-insensitive manufacturer match, MIUI on a match and Other otherwise.
 */
package com.xiaomi.gamecenter.sdk.utils;

import android.os.Build;

// Which ROM the device runs, told by its maker.
public class OSUtils {

    public enum ROM {
        MIUI, Other;

        /**
         * Enum constants are singletons, so these values are shared by all callers.
         */
        private int baseVersion = -1;
        private String version;

        public int getBaseVersion() {
            return baseVersion;
        }

        public String getVersion() {
            return version;
        }
    }

    public static ROM getRom() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) ? ROM.MIUI : ROM.Other;
    }
}
