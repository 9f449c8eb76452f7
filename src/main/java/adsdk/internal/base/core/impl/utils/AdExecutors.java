package adsdk.internal.base.core.impl.utils;

import java.util.concurrent.ExecutorService;

import adsdk.core.internal.common.support.utils.CacheHelper;

/**
 * The reward loader's executor: the SDK's shared pool.
 */
public final class AdExecutors {
    public static final ExecutorService executor = CacheHelper.executor;
}
