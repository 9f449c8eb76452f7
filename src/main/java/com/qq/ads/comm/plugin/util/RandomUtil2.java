/*
 * Makes random hit decisions with one shared Random seeded from the clock, either for a given
 * ratio or for a sample rate in ten-thousandths read from the SDK settings.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.core.config.RequestSigner;

import java.util.Random;

public class RandomUtil2 {
    public static final Random random = new Random(System.currentTimeMillis());

    public static void init() {
    }

    public static boolean hitRatio(int hitCount, int totalCount) {
        boolean hit = false;
        if (hitCount > 0 && totalCount > 0) {
            if (hitCount >= totalCount) {
                hit = true;
            } else {
                // nextInt(totalCount) is uniform over 0 to totalCount-1, so the hit chance is
                // hitCount/totalCount. For example, with 3 of 10, the indexes 0, 1 and 2 hit. Zero
                // or negative inputs never hit.
                int index = random.nextInt(totalCount);
                if (index < hitCount) {
                    hit = true;
                }
            }
        }

        return hit;
    }

    /**
     * 按配置的万分比随机抽样。
     * 由于比例是基于随机数控制，所以无法保证多次调用的稳定性。
     *
     * @return 是否抽中
     */
    public static boolean isHitSample() {
        SdkContext sdkContext = SdkContext.getInstance();
        RequestSigner signer = sdkContext.getSettings();
        if (signer != null) {
            // The default of 10 gives hitRatio(10, 10000), a 0.1% chance, while a setting of 10000
            // or more always hits.
            int base = signer.getInt(HexDecryptUtils.decrypt(new byte[]{}, 41), 10);
            return hitRatio(base, 10000);
        }
        return false;
    }
}
