package adsdk.core.internal.common.base.utils;

import java.util.concurrent.Executor;

/**
 * The executor of the analytics reports: the SDK's shared pool.
 */
public final class CacheHelper {
    public static final Executor closeAd = adsdk.core.internal.common.support.utils.CacheHelper.executor;
}
