package app.sdk.core.common.util;

public class AdManager {

    // Runs the task on the main thread after the delay.
    public static void adSources(Runnable task, long delay) {
        app.core.utils.logging.time.AdManager.adInfo(task, delay);
    }
}
