// Stand-in for the vendor ad SDK's install check: asks the package manager.
package com.qq.e.comm.plugin.apkmanager.install;

import android.content.Context;

import com.qq.e.comm.plugin.apkmanager.pkg.PackageChecker;

public class AppInstallChecker {
    public static boolean isAppInstalled(Context context, String packageName) {
        return PackageChecker.isInstalled(context, packageName);
    }
}
