// Stand-in for the vendor ad SDK's ad types, each with its type code.
package com.qq.e.comm.plugin.ad;

public enum AdType {
    SPLASH(1), REWARDVIDEOAD(2), REWARDVIDEOAD2(3), UNIFIED_INTERSTITIAL(4), UNIFIED_INTERSTITIAL_FULLSCREEN(5),
    INTERSTITIAL3(6), INTERSTITIAL3_FULL(7), UNIFIED_BANNER(8), Banner2(9), NATIVEUNIFIEDAD(10), NATIVEEXPRESSAD(11),
    EXPRESS2(12);

    public final int typeCode;

    AdType(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getValue() {
        return typeCode;
    }
}
