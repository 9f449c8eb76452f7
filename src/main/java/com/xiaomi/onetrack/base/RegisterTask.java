/*
 * A Runnable that defers ReceiverManager.register with the stored context to whichever executor
 * runs it.
 */
package com.xiaomi.onetrack.base;

import android.content.Context;

public class RegisterTask implements Runnable {
    public final ReceiverManager manager;
    public final Context context;

    public RegisterTask(ReceiverManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        ReceiverManager.register(context);
    }
}
