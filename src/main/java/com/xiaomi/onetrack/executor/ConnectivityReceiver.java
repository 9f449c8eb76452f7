package com.xiaomi.onetrack.executor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.onetrack.async.AsyncExecutor;

/**
 * On a connectivity change, lets the scheduler queue the uploads that are not queued yet.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final RetryScheduler scheduler;

    public ConnectivityReceiver(RetryScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AsyncExecutor.execute(new SchedulerTask(this));
    }
}
