/*
 * One shared single-thread executor, so tasks submitted to it run one at a time, in order.
 */
package app.core.core.core.core.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CacheHelper {

    public static final Executor executor = Executors.newSingleThreadExecutor();
}
