package com.xiaomi.onetrack.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.async.AsyncExecutor;

/**
 * Keeps one process-wide instance whose creation queues a RegisterTask on AsyncExecutor with the
 * application context. register adds a single shared ActionReceiver for two fixed actions.
 */
public class ReceiverManager {
    private static final String TAG = Base64DecryptUtils.decrypt(new byte[]{}, 97);
    /**
     * One receiver object is shared by every registration made through this class.
     */
    private static BroadcastReceiver eventReceiver = new ActionReceiver();
    private static ReceiverManager instance;

    private ReceiverManager(Context context) {
        // The application context is passed on instead of the caller's context, so a short-lived
        // Activity or Service is not held by the queued task.
        Context appContext = context.getApplicationContext();
        AsyncExecutor.execute(new RegisterTask(this, appContext));
    }

    /**
     * Only the first call creates the instance and queues the task. Later calls do nothing, even
     * with a different context.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new ReceiverManager(context);
        }
    }

    public static void register(Context context) {
        registerReceiver(context);
    }

    private static void registerReceiver(Context context) {
        // The filter accepts exactly two actions, the same pair ActionReceiver checks for before
        // logging.
        IntentFilter eventActionFilter = new IntentFilter();
        eventActionFilter.addAction(HexDecryptUtils.decrypt(new byte[]{}, 127));
        eventActionFilter.addAction(Base64DecryptUtils.decrypt(new byte[]{}, 224));
        context.registerReceiver(eventReceiver, eventActionFilter);
    }
}
