package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatStatsHelper;

// After a login through the service: hands the new account to the float ball's stats.
public class AccountSyncTask implements Runnable {
    public final MiLoginTask task;
    public final MiAccountInfo account;

    public AccountSyncTask(MiLoginTask task, MiAccountInfo account) {
        this.task = task;
        this.account = account;
    }

    @Override
    public void run() {
        FloatStatsHelper.getInstance().setAccount(account);
    }
}
