package com.xiaomi.onetrack.executor;

import com.xiaomi.onetrack.config.RemoteConfigManager;
import com.xiaomi.onetrack.crypto.ConfigManager;

/**
 * Before uploads are queued: refreshes the cloud config and the upload secret, once at a time.
 */
public class InitTask implements Runnable {
    public final RetryScheduler scheduler;

    public InitTask(RetryScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        if (!RetryScheduler.getRunning(scheduler).compareAndSet(false, true)) {
            return;
        }
        try {
            RemoteConfigManager.fetchOnDemand();
            ConfigManager.getInstance().getIdentifiers();
        } finally {
            RetryScheduler.getRunning(scheduler).set(false);
        }
    }
}
