package adsdk.core.shared.base.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adsdk.core.base.internal.common.utils.device.DeviceUtils;

public final class HttpResponse {
    // Cached thread pool
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    static {
        Executors.newSingleThreadExecutor();
        Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Run on the main thread: directly if already there, else posted to the main handler
     */
    public static void execute(Runnable runnable) {
        if (runnable == null)
            return;
        if (DeviceUtils.isMainThread()) {
            runnable.run();
        } else {
            AppContextHolder.getMainHandler().post(runnable);
        }
    }
}
