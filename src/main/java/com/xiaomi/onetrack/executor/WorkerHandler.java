/*
 * Lazily starts one named HandlerThread on the first post, without logging, and every runnable
 * then runs in post order on that single thread.
 */
package com.xiaomi.onetrack.executor;

import android.os.Handler;
import android.os.HandlerThread;

import com.android.lib.string.decrypt.HexDecryptUtils;

public class WorkerHandler {
    private static Handler handler;
    private static String threadName = HexDecryptUtils.decrypt(new byte[]{}, 180);
    private static final String tag = HexDecryptUtils.decrypt(new byte[]{}, 110);

    /**
     * Private, so post is the only way the thread gets started.
     */
    private static void ensureHandler() {
        if (handler == null) {
            synchronized (WorkerHandler.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread(threadName);
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
    }

    public static void post(Runnable runnable) {
        ensureHandler();
        handler.post(runnable);
    }
}
