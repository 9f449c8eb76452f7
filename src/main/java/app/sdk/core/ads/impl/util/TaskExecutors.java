/*
 * Shares one single-thread executor, so its tasks run one at a time in order.
 */
package app.sdk.core.ads.impl.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutors {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
