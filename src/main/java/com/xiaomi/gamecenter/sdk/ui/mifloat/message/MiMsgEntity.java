/*
 * Reads three values from a Bundle once and keeps no reference to it. A missing key gives null
 * text or a false flag, as Bundle getters return.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.message;

import android.os.Bundle;

// A message from the service for the float ball: a marquee text and red-point flags.
public class MiMsgEntity {
    private final String marqueeMsg;
    private final boolean mifloatPoint;
    private final boolean menuPoint;

    /**
     * data must not be null.
     */
    public MiMsgEntity(Bundle data) {
        marqueeMsg = data.getString("marquee");
        mifloatPoint = data.getBoolean("floatPoint");
        menuPoint = data.getBoolean("menuPoint");
    }

    public String getMarqueeMsg() {
        return marqueeMsg;
    }

    public boolean isMifloatPoint() {
        return mifloatPoint;
    }

    public boolean isMenuPoint() {
        return menuPoint;
    }

    @Override
    public String toString() {
        return "MiMsgEntity{marquee=" + marqueeMsg + ", floatPoint=" + mifloatPoint + "}";
    }
}
