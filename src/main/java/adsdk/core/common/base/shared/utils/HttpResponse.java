package adsdk.core.common.base.shared.utils;

// Runs work on the main thread.
public class HttpResponse {
    public static void post(Runnable runnable) {
        HandlerHolder.getMainHandler().post(runnable);
    }
}
