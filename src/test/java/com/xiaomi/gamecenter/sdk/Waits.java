/*
 * Test helpers for work that finishes off the test thread: one polls a condition while draining
 * the Robolectric main looper, and the other scans the statistics queue for a tracked event
 * number.
 */
package com.xiaomi.gamecenter.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

// Runs the main looper until the SDK's worker threads have done what the test waits for.
public final class Waits {

    /**
     * Polls done every 20 ms for up to 10 s, idling the main looper between polls so posted
     * callbacks run; a last idle after success runs what the final step posted.
     */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True if any pending bean is a OneTrackNumBean with this num; other bean types are skipped.
     */
    public static boolean tracked(int num) {
        for (Object bean : com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory.getInstance().getPending()) {
            if (bean instanceof com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean
                    && ((com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean) bean).num == num) {
                return true;
            }
        }
        return false;
    }
}
