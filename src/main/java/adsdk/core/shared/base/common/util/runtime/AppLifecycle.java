package adsdk.core.shared.base.common.util.runtime;

import android.app.Application;

/**
 * The SDK's activity follower. The app's activities are followed by ad.core.support.holder.activity.ActivityHolder,
 * which the start (MainApplication) registers with the application before the SDK is initialised.
 */
public final class AppLifecycle {
    public static void init(Application application) {
    }
}
