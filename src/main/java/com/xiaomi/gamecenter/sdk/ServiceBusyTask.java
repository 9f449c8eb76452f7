package com.xiaomi.gamecenter.sdk;

import com.jh.jrdzz.mi.R;
import com.xiaomi.gamecenter.sdk.ui.UiUtils;

// Tells the player that the server is busy (init answered 1549).
public class ServiceBusyTask implements Runnable {
    public final SdkInitTask task;

    public ServiceBusyTask(SdkInitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        UiUtils.showToast(task.context, task.context.getString(R.string.mi_service_busy), 1);
    }
}
