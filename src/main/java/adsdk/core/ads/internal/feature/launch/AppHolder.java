package adsdk.core.ads.internal.feature.launch;

import android.content.Context;

/**
 * Opens a deeplink or an installed app (see sdk.ad.core.open.launch.deeplink): true when it started.
 */
public final class AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public boolean isInstalled(Context context, String url, String packageName) {
        return sdk.ad.core.open.launch.deeplink.AppHolder.createLauncher().launch(context, url, packageName);
    }
}
