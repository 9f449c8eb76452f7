// Stand-in for the vendor ad SDK (mimo): the part of an ad view that a click hit.
package com.miui.zeus.mimo.sdk.click;

public enum ClickAreaType {
    TYPE_PICTURE, TYPE_SUMMARY, TYPE_BUTTON, TYPE_OTHER, TYPE_ADMARK, TYPE_FORWARD, TYPE_VIDEO, TYPE_BRAND,
    TYPE_COUNTDOWN;

    public String getTag() {
        return name();
    }

    public String getDescribe() {
        return name();
    }

    public static ClickAreaType typeOf(String name) {
        for (ClickAreaType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return TYPE_OTHER;
    }
}
