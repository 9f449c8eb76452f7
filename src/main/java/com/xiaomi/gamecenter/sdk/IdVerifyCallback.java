/*
 * Carries the answer of a real-name check back to a blocked thread. The answer goes into a shared
 * one-slot array, and the latch is counted down so the waiter can read it.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.verifyid.VerifyID;

import java.util.concurrent.CountDownLatch;

// Hands the answer of a real-name check to the waiting IdVerifyWaiter.
public class IdVerifyCallback implements VerifyID.Callback {
    public final IdVerifyWaiter waiter;
    public final boolean[] result;
    public final CountDownLatch latch;

    public IdVerifyCallback(IdVerifyWaiter waiter, boolean[] result, CountDownLatch latch) {
        this.waiter = waiter;
        this.result = result;
        this.latch = latch;
    }

    @Override
    public void onResult(boolean verified) {
        // The slot is written before countDown, so a thread that returns from await sees the
        // value.
        result[0] = verified;
        latch.countDown();
    }
}
