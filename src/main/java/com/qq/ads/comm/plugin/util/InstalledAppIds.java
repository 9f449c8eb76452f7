/*
 * Reports which apps from a configured set are installed, as a joined string of their numeric IDs.
 * The config string is split into entries, parseAppIdMap turns them into an ID-to-package map, and
 * joinInstalledIds keeps the IDs whose package AppInstallChecker finds. The result is cached in
 * the volatile fields and recomputed only when the config string differs from lastInput, so
 * install changes alone go unnoticed until the config changes.
 */
package com.qq.ads.comm.plugin.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.apkmanager.install.AppInstallChecker;
import com.qq.e.comm.plugin.core.SdkContext;

import java.util.HashMap;
import java.util.Map;

public class InstalledAppIds {

    public static volatile String cachedResult;
    public static volatile String lastInput;

    public static String getInstalledAppIds() {
        try {
            Context context = SdkContext.getInstance().getAppContext();
            String appsConfig = SdkContext.getInstance().getConfig().getString(Base64DecryptUtils.decrypt(new byte[]{}, 76));

            if (TextUtils.isEmpty(appsConfig)) {
                return "";
            }

            if (lastInput == null || !lastInput.equals(appsConfig)) {
                // With a null context this returns empty without updating lastInput, so the next
                // call tries again.
                if (context == null || TextUtils.isEmpty(appsConfig)) {
                    return "";
                }
                String[] appEntries = appsConfig.split(HexDecryptUtils.decrypt(new byte[]{}, 75));
                Map<Integer, String> appMap = parseAppIdMap(appEntries);
                String result = joinInstalledIds(context, appMap);
                cachedResult = result;
                lastInput = appsConfig;
                return result;
            } else {
                Logger2.logDebug(HexDecryptUtils.decrypt(new byte[]{}, 36));
            }
            return cachedResult;
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static String joinInstalledIds(Context context, Map<Integer, String> appIdMap) {
        StringBuilder result = new StringBuilder();
        // HashMap iteration order is unspecified, so the IDs need not appear in config order.
        for (Map.Entry<Integer, String> entry : appIdMap.entrySet()) {
            if (AppInstallChecker.isAppInstalled(context, entry.getValue())) {
                result.append(HexDecryptUtils.decrypt(new byte[]{}, 142)).append(entry.getKey());
            }
        }
        // substring(1) drops the first character, which comes from the separator appended before
        // the first ID; a length of one or less yields an empty string.
        return result.length() > 1 ? result.substring(1) : "";
    }

    @SuppressLint("UseSparseArrays")
    public static Map<Integer, String> parseAppIdMap(String[] entries) {
        Map<Integer, String> map = new HashMap<Integer, String>();
        for (String entry : entries) {
            if (!TextUtils.isEmpty(entry)) {
                String[] parts = entry.split(HexDecryptUtils.decrypt(new byte[]{}, 243));
                // Entries that do not split into exactly two parts are skipped, a non-numeric ID
                // fails parseInt and is dropped by the catch, and a repeated ID keeps the later
                // package.
                if (parts.length != 2) {
                    continue;
                }
                try {
                    map.put(Integer.parseInt(parts[0]), parts[1]);
                } catch (Throwable ignored) {
                }
            }
        }
        return map;
    }
}
