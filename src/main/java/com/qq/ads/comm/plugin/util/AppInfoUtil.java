/*
 * Reads facts about the host app from the package manager and its ApplicationInfo: APK size, the
 * debuggable flag, whether its package owns the activity resolved for a fixed intent, whether it
 * matches the SDK app config's package name, and the system flag. Only the debuggable flag is
 * cached, in a static field shared by every caller.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;

import java.io.File;

public class AppInfoUtil {
    /**
     * Null until isDebuggable first succeeds. After that it holds the flag for the life of the
     * process, and later Context arguments are ignored.
     */
    public static Boolean debuggableCache;

    public static long getApkSize(Context context) {
        // Stays 0 for a null context or when any step throws, for example an unknown package;
        // File.length also gives 0 for a file that does not exist.
        long apkSize = 0;
        try {
            if (context != null) {
                ApplicationInfo applicationInfo = context.getApplicationContext().getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0);
                String source = applicationInfo.sourceDir;
                File apkFile = new File(source);
                apkSize = apkFile.length();
            }
        } catch (Exception e) {
            LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 182) + e.getMessage());
        }

        return apkSize;
    }

    public static Boolean isDebuggable(Context context) {
        if (debuggableCache == null) {
            try {
                ApplicationInfo appInfo = context.getApplicationInfo();
                debuggableCache = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
                return debuggableCache;
            } catch (Exception e) {
            }
        }
        // If reading the app info threw, the cache is still null, so null is returned and the next
        // call tries again.
        return debuggableCache;
    }

    public static boolean isLauncherApp(Context context) {
        if (context != null) {
            String packName = context.getApplicationInfo().packageName;
            if (!TextUtils.isEmpty(packName)) {
                Intent launcherIntent = new Intent(HexDecryptUtils.decrypt(new byte[]{}, 188));
                launcherIntent.addCategory(Base64DecryptUtils.decrypt(new byte[]{}, 235));
                // resolveActivity gives the single best match, or null when none exists. True is
                // returned only when that match belongs to this app's own package.
                ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(
                        launcherIntent, 0);
                if (resolveInfo != null) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null) {
                        return packName.equals(activityInfo.packageName);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取当前 application 是否为配置中的 APP
     */
    public static boolean isConfiguredPackage(Context context) {
        // TextUtils.equals treats two nulls as equal, so a null package name on both sides gives
        // true.
        return TextUtils.equals(context.getApplicationContext().getPackageName(),
                SdkContext.getInstance().getAppConfig().getPackageName());
    }

    public static boolean isSystemApp(Context context) {
        if(context != null) {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        }
        return false;
    }
}
