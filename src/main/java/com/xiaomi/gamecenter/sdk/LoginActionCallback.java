package com.xiaomi.gamecenter.sdk;

import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.ui.ActionTransfor;

// Hands the login screen's answer to the waiting LoginCompleteTask and wakes it.
public class LoginActionCallback {
    public final LoginCompleteTask task;
    public final ActionTransfor.DataAction action;
    public final byte[] lock;

    public LoginActionCallback(LoginCompleteTask task, ActionTransfor.DataAction action, byte[] lock) {
        this.task = task;
        this.action = action;
        this.lock = lock;
    }

    public void onResult(int errorCode, Bundle result) {
        action.errorCode = errorCode;
        if (result != null) {
            action.bundle.putAll(result);
        }
        synchronized (lock) {
            lock[0] = 1;
            lock.notify();
        }
    }
}
