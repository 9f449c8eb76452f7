/*
 * Looks up a placement-specific ad timeout. Three groups of ad types each map to their own
 * settings key, and that key is read for the given placement ID with 50 as the fallback. Any other
 * type returns 50 without reading settings.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.core.SdkContext;

public class AdTimeoutUtil {

    public static int getAdTimeoutByType(AdType adType, String posID) {
        int timeout = 50;
        String key;
        switch (adType) {
            case UNIFIED_INTERSTITIAL:
            case INTERSTITIAL3:
                key = HexDecryptUtils.decrypt(new byte[]{}, 27);
                break;
            case UNIFIED_BANNER:
            case Banner2:
                key = HexDecryptUtils.decrypt(new byte[]{}, 47);
                break;
            case NATIVEEXPRESSAD:
            case NATIVEUNIFIEDAD:
            case EXPRESS2:
                key = HexDecryptUtils.decrypt(new byte[]{}, 115);
                break;
            default:
                return timeout;
        }
        timeout = SdkContext.getInstance().getSettings().getPlacementInteger(key, posID, 50);
        return timeout;
    }
}
