package com.xiaomi.onetrack.util.oaid.helpers;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the OAID that the system keeps among its global settings.
 */
public class SettingsIdHelper {
    public static final String KEY_OAID = "oaid";

    public String getOaid(Context context) {
        return Settings.Global.getString(context.getContentResolver(), KEY_OAID);
    }
}
