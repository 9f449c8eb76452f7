package com.xiaomi.gamecenter.sdk.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The SDK's worker threads: one pool, handed out under both of its names.
public class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();
    private final ExecutorService work = Executors.newCachedThreadPool();

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Executor getWorkExecutor() {
        return work;
    }

    public Executor backgroundExecutor() {
        return getWorkExecutor();
    }
}
