// Stand-in for the vendor ad SDK's APK manager: downloads nothing; a package's status is whether it is installed.
package com.qq.e.comm.plugin.apkmanager;

import com.qq.e.comm.plugin.apkmanager.status.ApkStatusManager;
import com.qq.e.comm.plugin.core.SdkContext;

public class ApkManager {
    private static final ApkManager INSTANCE = new ApkManager();
    public volatile boolean initialized;

    public static ApkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public int getStatus(String packageName) {
        return ApkStatusManager.getInstance().getStatus(SdkContext.getInstance().getContext(), packageName);
    }
}
