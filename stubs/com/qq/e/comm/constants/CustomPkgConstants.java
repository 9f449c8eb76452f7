// Stand-in for the vendor ad SDK's public custom component names, which the host may set (null: not set).
package com.qq.e.comm.constants;

public class CustomPkgConstants {
    public static String adActivityName;
    public static String downloadServiceName;
    public static String landscapeAdActivityName;
    public static String portraitAdActivityName;
    public static String rewardvideoLandscapeAdActivityName;
    public static String rewardvideoPortraitAdActivityName;

    public static String getADActivityName() {
        return adActivityName;
    }

    public static String getDownLoadServiceName() {
        return downloadServiceName;
    }

    public static String getLandscapeADActivityName() {
        return landscapeAdActivityName;
    }

    public static String getPortraitADActivityName() {
        return portraitAdActivityName;
    }

    public static String getRewardvideoLandscapeADActivityName() {
        return rewardvideoLandscapeAdActivityName;
    }

    public static String getRewardvideoPortraitADActivityName() {
        return rewardvideoPortraitAdActivityName;
    }
}
