package com.xiaomi.gamecenter.sdk.jar.oaid;

import android.content.Context;

import com.xiaomi.onetrack.util.oaid.OaidManager;

// The device's OAID, as the analytics module's OaidManager reads it.
public class OaidUtil {
    private static final OaidUtil INSTANCE = new OaidUtil();

    public static OaidUtil getInstance() {
        return INSTANCE;
    }

    public String getOaid(Context context) {
        return OaidManager.getInstance().getOaid(context);
    }
}
