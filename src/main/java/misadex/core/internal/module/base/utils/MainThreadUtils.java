package misadex.core.internal.module.base.utils;

/**
 * Runs a task on the main thread (see adsdk.core.shared.base.common.util.HttpResponse.execute).
 */
public final class MainThreadUtils {
    public static void post(Runnable runnable) {
        adsdk.core.shared.base.common.util.HttpResponse.execute(runnable);
    }
}
