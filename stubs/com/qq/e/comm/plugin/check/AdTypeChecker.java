// Stand-in for the vendor ad SDK's ad-type check: splash ads are the primary type, reward videos the second.
package com.qq.e.comm.plugin.check;

import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.model.AdItem;

public class AdTypeChecker {
    public static boolean isPrimaryType(AdItem item) {
        return item.getAdType() == AdType.SPLASH.getValue();
    }

    public static boolean isSecondaryType(AdItem item) {
        return item.getAdType() == AdType.REWARDVIDEOAD.getValue();
    }
}
