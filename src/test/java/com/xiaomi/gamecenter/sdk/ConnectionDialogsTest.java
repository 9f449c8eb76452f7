/*
 * Checks what ConnectionDialogCallback.connected does with a fake GameCenterServiceBinder. The
 * fake records each of its two switch calls as "anti:" or "heartbeat:" followed by the flag
 * passed. What is sent depends on the static service version code and the anti flag, which
 * connect() sets before each call. The help-link listener must track an event and show a toast.
 * tearDown restores those statics and the heartbeat reporter switch so other tests start from
 * their defaults.
 */
package com.xiaomi.gamecenter.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.anti.MiAntiConstants;
import com.xiaomi.gamecenter.sdk.anti.core.reporter.HeartBeatTimeReporter;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.service.GameCenterServiceBinder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

// What the connection callback does when the service connects, and its help link.
@RunWith(RobolectricTestRunner.class)
public class ConnectionDialogsTest {
    private final List<String> calls = new ArrayList<>();
    private final GameCenterServiceBinder service = new GameCenterServiceBinder() {
        @Override
        public void disableAnti(String packageName, boolean disable) {
            calls.add("anti:" + disable);
        }

        @Override
        public void disableHeartBeatReport(String packageName, boolean disable) {
            calls.add("heartbeat:" + disable);
        }
    };

    @After
    public void tearDown() {
        MiAntiConstants.antiEnabled = true;
        HeartBeatTimeReporter.reportEnabled = true;
        MiAppInfo.sServiceVerCode = 0;
    }

    private void connect(int serviceVersion, boolean antiEnabled) {
        // Clearing first means each assertion sees only the calls made by this connection.
        calls.clear();
        MiAppInfo.sServiceVerCode = serviceVersion;
        MiAntiConstants.antiEnabled = antiEnabled;
        ConnectionDialogCallback callback = ConnectionDialogCallback.getInstance();
        callback.setContext(RuntimeEnvironment.getApplication());
        callback.connected(service);
    }

    @Test
    public void antiSwitchesFollowTheServiceVersion() {
        // At 7000600 with anti off, both switches are sent true and the reporter is turned off. At
        // 6010200 or 6000000 with anti on, only anti:false is sent. At 6000000 with anti off,
        // nothing is sent, yet the reporter is still turned off.
        connect(7000600, false);
        assertEquals("[anti:true, heartbeat:true]", calls.toString());
        assertFalse(HeartBeatTimeReporter.reportEnabled);

        // The previous connect turned the reporter off. Resetting it here lets the later
        // assertTrue show that the anti-on cases leave it on.
        HeartBeatTimeReporter.reportEnabled = true;
        connect(6010200, true);
        assertEquals("[anti:false]", calls.toString());

        connect(6000000, true);
        assertEquals("[anti:false]", calls.toString());
        assertTrue(HeartBeatTimeReporter.reportEnabled);

        connect(6000000, false);
        assertEquals("[]", calls.toString());
        assertFalse(HeartBeatTimeReporter.reportEnabled);
    }

    @Test
    public void helpLinkWithoutBrowserTellsThePlayer() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener is clicked with a null view. With no browser available it must track event
        // 2206 and show exactly one toast.
        new OpenLinkClickListener(ConnectionDialogCallback.getInstance(), game).onClick(null);
        assertTrue(Waits.tracked(2206));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
