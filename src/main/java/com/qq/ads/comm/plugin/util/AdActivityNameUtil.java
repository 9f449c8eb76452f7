/*
 * Resolves the class names of components the ad code launches: the ad activity, the download
 * service, landscape and portrait ad activities, and landscape and portrait reward-video
 * activities. Each method asks CustomPkgConstants for a configured name and returns a built-in
 * fallback string when that name is null. The methods keep no state, so they can be called in any
 * order.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.constants.CustomPkgConstants;

public class AdActivityNameUtil {
    /**
     * 获取ad窗口类名
     */
    public static String getAdActivityClassName() {
        // Only null means no name is configured; an empty string is not treated as missing and is
        // returned as is.
        String clsName = CustomPkgConstants.getADActivityName();
        if (clsName == null) {
            return Base64DecryptUtils.decrypt(new byte[]{}, 198);
        }
        return clsName;
    }

    public static String getDownloadServiceName() {
        String clsName = CustomPkgConstants.getDownLoadServiceName();
        if (clsName == null) {
            return Base64DecryptUtils.decrypt(new byte[]{}, 31);
        }
        return clsName;
    }

    // 横屏窗口类名
    public static String getLandscapeAdActivityClassName() {
        // The four orientation methods test for non-null first and get their fallback from
        // HexDecryptUtils instead of Base64DecryptUtils. They follow the same rule as the first
        // two: a configured name wins, otherwise the fallback is used.
        String landscapeADActivityName = CustomPkgConstants
                .getLandscapeADActivityName();
        if (landscapeADActivityName != null) {
            return landscapeADActivityName;
        }
        return HexDecryptUtils.decrypt(new byte[]{}, 61);
    }

    // 竖屏窗口类名
    public static String getPortraitAdActivityClassName() {
        String portraitADActivityName = CustomPkgConstants
                .getPortraitADActivityName();
        if (portraitADActivityName != null) {
            return portraitADActivityName;
        }
        return HexDecryptUtils.decrypt(new byte[]{}, 23);
    }

    // 横屏窗口类名
    public static String getRewardVideoLandscapeAdActivityClassName() {
        String rewardvideoLandscapeADActivityName = CustomPkgConstants
                .getRewardvideoLandscapeADActivityName();
        if (rewardvideoLandscapeADActivityName != null) {
            return rewardvideoLandscapeADActivityName;
        }
        return HexDecryptUtils.decrypt(new byte[]{}, 116);
    }

    // 竖屏窗口类名
    public static String getRewardVideoPortraitAdActivityClassName() {
        String rewardvideoPortraitADActivityName = CustomPkgConstants
                .getRewardvideoPortraitADActivityName();
        if (rewardvideoPortraitADActivityName != null) {
            return rewardvideoPortraitADActivityName;
        }
        return HexDecryptUtils.decrypt(new byte[]{}, 199);
    }
}
