/*
 * Builds two shared executors once, when the class loads: a bounded thread pool for general work
 * and a single-thread scheduler running at the lowest thread priority.
 */
package adsdk.core.internal.common.support.utils;

import com.android.lib.string.decrypt.Base64DecryptUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CacheHelper {

    public static final ExecutorService executor;
    public static final ScheduledExecutorService scheduledExecutor;

    static {
        int processors = Runtime.getRuntime().availableProcessors();
        // The processor count is raised to at least 4, so a 2-core device gets 5 core and 9
        // maximum threads, and an 8-core device gets 9 and 17.
        if (processors < 4) {
            processors = 4;
        }
        int corePoolSize = processors + 1;
        int maximumPoolSize = processors * 2 + 1;
        ThreadFactory defaultThreadFactory = new ThreadFactory() {
            public final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                // Each thread gets a fixed prefix plus a counter starting at 1, and priority 7,
                // above the default of 5.
                Thread thread = new Thread(r, Base64DecryptUtils.decrypt(new byte[]{}, 103) + this.counter.getAndIncrement());
                thread.setPriority(7);
                return thread;
            }
        };
        // Threads beyond the core count start only once 256 tasks are queued; when the queue and
        // all threads are full, DiscardPolicy drops new tasks without an error, and idle extra
        // threads end after 1 second.
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue(256), defaultThreadFactory, new ThreadPoolExecutor.DiscardPolicy());
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, Base64DecryptUtils.decrypt(new byte[]{}, 86));
                thread.setPriority(1);//降低优先级
                return thread;
            }
        });
    }

}
