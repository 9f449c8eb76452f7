/*
 * A single worker thread runs each submitted task in turn, in submission order.
 */
package app.ads.bridge.sdk.core.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheHelper {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
