/*
 * One shared single-thread executor: submitted tasks run one at a time, in order.
 */
package ads.sdk.core.base.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
