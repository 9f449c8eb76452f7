/*
 * Checks one fixed permission for the calling process or this app and returns whether it is
 * granted.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.lib.string.decrypt.HexDecryptUtils;

/**
 * 鉴权库，用来检测应用是否有某项权限
 */
public class PermissionUtil {
    /**
     * 是否有该权限
     */
    public static boolean hasPermission(Context context) {
        int permissionCheck = context
                .checkCallingOrSelfPermission(HexDecryptUtils.decrypt(new byte[]{}, 164));
        // Any result other than PERMISSION_GRANTED gives false.
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }
}
