/*
 * Lazily starts one background HandlerThread and queues runnables onto its looper, logging the
 * calling thread's id on each post and when the thread is created.
 */
package com.xiaomi.onetrack.executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

public class LogWorkerHandler {
    private static Handler handler;
    private static String threadName = Base64DecryptUtils.decrypt(new byte[]{}, 145);
    private static final String tag = HexDecryptUtils.decrypt(new byte[]{}, 149);

    public static void ensureHandler() {
        // The unlocked check skips the lock once the handler exists; the recheck under the class
        // lock keeps concurrent first calls from starting two threads.
        if (handler == null) {
            synchronized (LogWorkerHandler.class) {
                if (handler == null) {
                    Log.d(HexDecryptUtils.decrypt(new byte[]{}, 204), HexDecryptUtils.decrypt(new byte[]{}, 179) + Thread.currentThread().getId());
                    HandlerThread thread = new HandlerThread(threadName);
                    thread.start();
                    // getLooper waits until the started thread has prepared its looper, so start
                    // must come first.
                    handler = new Handler(thread.getLooper());
                }
            }
        }
    }

    public static void post(Runnable runnable) {
        Log.d(HexDecryptUtils.decrypt(new byte[]{}, 88), Base64DecryptUtils.decrypt(new byte[]{}, 166) + Thread.currentThread().getId());
        ensureHandler();
        handler.post(runnable);
    }
}
