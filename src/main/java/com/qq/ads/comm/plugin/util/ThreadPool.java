/*
 * Holds two shared executors: a cached pool that grows for bursts of background work, and a single
 * thread that runs scheduled tasks one after another.
 */
package com.qq.ads.comm.plugin.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The plug-in's background threads.
 */
public class ThreadPool {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
}
