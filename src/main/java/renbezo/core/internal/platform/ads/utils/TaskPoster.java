package renbezo.core.internal.platform.ads.utils;

/**
 * Runs a task on the main thread (see adsdk.core.shared.base.common.util.HttpResponse.execute).
 */
public final class TaskPoster {
    public static void postTask(Runnable runnable) {
        adsdk.core.shared.base.common.util.HttpResponse.execute(runnable);
    }
}
