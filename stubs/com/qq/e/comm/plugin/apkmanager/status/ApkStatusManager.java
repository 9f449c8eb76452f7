// Stand-in for the vendor ad SDK's APK status: 1 when the package is installed, else 0.
package com.qq.e.comm.plugin.apkmanager.status;

import android.content.Context;

import com.qq.e.comm.plugin.apkmanager.pkg.PackageChecker;

public class ApkStatusManager {
    private static final ApkStatusManager INSTANCE = new ApkStatusManager();

    public static ApkStatusManager getInstance() {
        return INSTANCE;
    }

    public int getStatus(Context context, String packageName) {
        return PackageChecker.isInstalled(context, packageName) ? 1 : 0;
    }
}
