// Stand-in for the vendor ad SDK's network kinds (the values of ConnectivityManager's types).
package com.miui.zeus.mimo.sdk.utils.network;

public enum AdNetType {
    NETWORK_MOBILE(0), NETWORK_WIFI(1), NETWORK_4G(13);

    private final int value;

    AdNetType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
