// Stand-in for the vendor "hy.dj" pay SDK's entry: it takes no money here and answers every
// payment unpaid through the caller's callback (a test may set it to pay).
package com.xiaomi.hy.dj;

import android.app.Activity;

public class HyDJ {
    /** The answer: unpaid (a test may set true). */
    public static boolean paid = false;

    public static void pay(Activity activity, String orderId, int amount, PayResultCallback callback) {
        if (paid) {
            callback.onSuccess(orderId);
        } else {
            callback.onError(-18004, "unpaid");
        }
    }
}
