/*
 * Static entry points that forward event logs and payment reports unchanged to the shared
 * AssetDownloadCallback instance.
 */
package com.velnoren;

import java.util.HashMap;

import app.analytics.report.AssetDownloadCallback;

/**
 * Static facade that forwards events and payment info to the reporting instance.
 */
public final class fumyui {

    /**
     * Private, so the class cannot be instantiated.
     */
    private fumyui() {
    }

    /**
     * Implemented in native code, so a library providing it must be loaded before it is called.
     */
    public static native void cTjtDlFSw();

    public static void logEvent(String eventName, String eventValue) {
        AssetDownloadCallback.getInstance().event(eventName, eventValue);
    }

    public static void logEventWithParams(String eventName, HashMap<String, String> params) {
        AssetDownloadCallback.getInstance().event(eventName, params);
    }

    public static void reportPayment(double currencyAmount, String currencyType,
                                     int quantity, double price, int payChannel) {
        AssetDownloadCallback.getInstance()
                .pay(currencyAmount, currencyType, quantity, price, payChannel);
    }

    /**
     * Uses the three-argument pay overload, separate from reportPayment's five-argument one.
     */
    public static void reportPurchase(double orderAmount, double unitAmount, int priceTier) {
        AssetDownloadCallback.getInstance().pay(orderAmount, unitAmount, priceTier);
    }
}
