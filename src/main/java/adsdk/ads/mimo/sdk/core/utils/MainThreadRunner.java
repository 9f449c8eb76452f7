package adsdk.ads.mimo.sdk.core.utils;

/**
 * Runs a task on the main thread (see adsdk.core.shared.base.common.util.HttpResponse.execute).
 */
public final class MainThreadRunner {
    public static void runOnMainThread(Runnable runnable) {
        adsdk.core.shared.base.common.util.HttpResponse.execute(runnable);
    }
}
