/*
 * One shared executor that runs submitted tasks one at a time, in submission order, on a single
 * background thread.
 */
package adsdk.core.common.base.shared.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheHelper {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
