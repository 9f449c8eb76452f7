package com.xiaomi.gamecenter.sdk.pay;

// Hears the result of a call made from the pay screen.
public interface PayCallback {
    void onResult(int code, String message);
}
