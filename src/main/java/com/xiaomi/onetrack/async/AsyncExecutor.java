/*
 * Runs submitted tasks off the caller's thread on one lazily started HandlerThread, one at a time,
 * in the order they were posted.
 */
package com.xiaomi.onetrack.async;

import android.os.Handler;
import android.os.HandlerThread;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

public class AsyncExecutor {
    private static Handler workerHandler = null;
    private static String threadName = Base64DecryptUtils.decrypt(new byte[]{}, 204);
    private static final String tag = HexDecryptUtils.decrypt(new byte[]{}, 196);

    private static void initHandler() {
        // The first execute call creates and starts the thread; the second null check under the
        // class lock keeps concurrent first calls from starting two threads.
        if (workerHandler == null) {
            synchronized (AsyncExecutor.class) {
                if (workerHandler == null) {
                    HandlerThread handlerThread = new HandlerThread(threadName);
                    handlerThread.start();
                    workerHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    public static void execute(Runnable runnable) {
        initHandler();
        workerHandler.post(runnable);
    }
}
