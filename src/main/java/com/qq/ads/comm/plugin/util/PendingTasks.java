package com.qq.ads.comm.plugin.util;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Work that waits for the worker task: runPending runs and drains it.
 */
public class PendingTasks {
    public static final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();
    public static volatile boolean running;

    public static void setRunning(boolean value) {
        running = value;
    }

    public static void runPending() {
        Runnable task;
        while ((task = pending.poll()) != null) {
            task.run();
        }
    }
}
