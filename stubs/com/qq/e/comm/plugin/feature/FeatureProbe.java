// Stand-in for the vendor ad SDK's feature probe: probes nothing and answers the caller's default.
package com.qq.e.comm.plugin.feature;

public class FeatureProbe {
    public static boolean isAvailable(boolean defaultValue) {
        return defaultValue;
    }
}
