// Stand-in for the vendor video-ad SDK's cache limits: how many files each cache directory may hold.
package com.bykv.vk.openvk.component.video.core;

public class CacheDirs {
    public static int primaryLimit = 30;
    public static int secondaryLimit = 30;
    public static int tertiaryLimit = 30;
    public static int quaternaryLimit = 30;

    public static int getPrimaryLimit() {
        return primaryLimit;
    }

    public static int getSecondaryLimit() {
        return secondaryLimit;
    }

    public static int getTertiaryLimit() {
        return tertiaryLimit;
    }

    public static int getQuaternaryLimit() {
        return quaternaryLimit;
    }
}
