package com.xiaomi.gamecenter.sdk.pay;

// Hears how a payment on the SDK's own pay screen ended.
public interface PayResultCallback {
    void onPaySuccess(String json);

    void onPayError(int code, String message);
}
