package com.xiaomi.onetrack.util;

import android.content.Context;

import com.xiaomi.onetrack.util.oaid.helpers.ProviderIdHelper;

/**
 * The OAID on a device that hands it out itself: its system id provider.
 */
public class DeviceOaidUtils {

    public static String getOaid(Context context) {
        return new ProviderIdHelper().getOaid(context);
    }
}
