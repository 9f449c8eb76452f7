/*
 * Does no work in onReceive itself: each broadcast's intent goes to a new IntentActionTask run
 * through AsyncExecutor.
 */
package com.xiaomi.onetrack.executor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.onetrack.async.AsyncExecutor;

/**
 * Hands the store's broadcasts on to {@link IntentActionTask}.
 */
public class EventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AsyncExecutor.execute(new IntentActionTask(this, intent));
    }
}
