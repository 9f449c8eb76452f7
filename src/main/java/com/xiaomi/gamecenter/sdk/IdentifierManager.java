// The identifier provider that the ROM offers (its OAID service). This host has none:
// it says so, and the OAID fetch falls back to OaidUtil.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

public class IdentifierManager {

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
