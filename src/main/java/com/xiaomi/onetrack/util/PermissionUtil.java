/*
 * Both checks come down to whether READ_PHONE_STATE is granted to the given context, since
 * canReadDeviceId only delegates.
 */
package com.xiaomi.onetrack.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks before the device ids are read.
 */
public class PermissionUtil {

    public static boolean canReadPhoneState(Context context) {
        // A denied or undeclared permission gives false.
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canReadDeviceId(Context context) {
        return canReadPhoneState(context);
    }
}
