package com.xiaomi.gamecenter.sdk;

// Hears how a real-name verification ended.
public interface OnRealNameVerifyProcessListener {
    void closeProgress();

    void onFailure();

    void onSuccess();
}
