package app.core.core.device.base;

import app.core.base.common.util.PrefsStore;

// Where the device's ad id is kept: the key it is stored under, and its value.
public class AdEvent2 {

    private static final AdEvent2 INSTANCE = new AdEvent2();

    public String closeAd = "ad_id";

    public static AdEvent2 anchorView() {
        return INSTANCE;
    }

    public String adInfo() {
        return PrefsStore.getString(closeAd, "");
    }
}
