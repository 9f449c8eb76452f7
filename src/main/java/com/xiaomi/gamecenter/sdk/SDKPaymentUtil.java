package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.log.Logger;

// Ends a payment: frees the SDK for the next call and tells the game the result.
public class SDKPaymentUtil {

    public static void onPayFailed() {
        Logger.i(MiCommplatform.TAG, "payment failed");
        finishPayment();
    }

    public static void notifyPayResult(int code, OnPayProcessListener listener) {
        finishPayment();
        listener.finishPayProcess(code);
    }

    public static void finishPayment() {
        MiCommplatform.getInstance().setTouch(false);
    }
}
