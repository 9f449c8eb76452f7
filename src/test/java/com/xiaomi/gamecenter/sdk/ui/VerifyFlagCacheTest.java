/*
 * Checks that the flag cache answers queries from its set and clear state, and that each query
 * leaves a OneTrackNumBean on the collect queue, read back through lastNum.
 */
package com.xiaomi.gamecenter.sdk.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

// The verify-flag cache that tells whether the SDK's login screen is up.
@RunWith(RobolectricTestRunner.class)
public class VerifyFlagCacheTest {

    /**
     * Reads the newest pending bean; it throws if the queue is empty or its last entry is not a
     * OneTrackNumBean.
     */
    private static int lastNum() {
        List<Object> pending = DataCollectFactory.getInstance().getPending();
        return ((OneTrackNumBean) pending.get(pending.size() - 1)).num;
    }

    @Test
    public void flagIsSetClearedAndQueriesAreTracked() {
        // A false query for a key never set tracks 2092; a true query after setFlag tracks 2094.
        assertFalse(VerifyFlagCache.queryFlag(false, "com.example.never"));
        assertTrue(lastNum() == 2092);
        VerifyFlagCache.setFlag(MiClassKey.LOGIN);
        assertTrue(VerifyFlagCache.queryFlag(true, MiClassKey.LOGIN));
        assertTrue(lastNum() == 2094);
        VerifyFlagCache.clearFlag(MiClassKey.LOGIN);
        assertFalse(VerifyFlagCache.queryFlag(true, MiClassKey.LOGIN));
    }
}
