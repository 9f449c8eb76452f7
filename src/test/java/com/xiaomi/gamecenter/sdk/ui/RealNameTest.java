package com.xiaomi.gamecenter.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.protocol.LoopbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

// Real-name verification: the game asks whether the player is verified, the verify screen sends
// name and id number, and the server's answer goes to the anti-addiction module. The server here
// is a loopback one (the real address is not known).
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    private LoopbackServer server;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MiAppInfo info = new MiAppInfo();
        info.setAppId("2882303761517");
        info.setAccount(new MiAccountInfo("10001", "s", "player"));
        MiCommplatform.init(app, info, null);
        MiAntiSDK.setUserInfo(null);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    private void answer(String json) throws Exception {
        server = new LoopbackServer(json);
    }

    private boolean askAndSubmit(boolean close) throws Exception {
        ExecutorService game = Executors.newSingleThreadExecutor();
        Future<Boolean> verified = game.submit((Callable<Boolean>) () -> MiCommplatform.getInstance().isRealNameVerified());
        Intent started = null;
        long end = System.currentTimeMillis() + 5000;
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedActivity();
        }
        ActivityController<MiVerifyActivity> controller = Robolectric.buildActivity(MiVerifyActivity.class, started).setup();
        MiVerifyActivity screen = controller.get();
        screen.nameEdit.setText("Li Lei");
        screen.idNumberEdit.setText("110101200001011234");
        ((android.view.ViewGroup) screen.nameEdit.getParent()).getChildAt(2).performClick();
        if (close) {
            screen.finish();
            controller.pause().stop().destroy();
        }
        return verified.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void verifiedAnswerReachesTheAntiModuleAndTheGame() throws Exception {
        answer("{\"errCode\":0,\"verified\":true,\"token\":\"t-1\"}");
        assertTrue(askAndSubmit(false));
        assertTrue(MiAntiSDK.getUserInfo().isVerified());
        assertEquals("t-1", MiAntiSDK.getUserInfo().getToken());
    }

    @Test
    public void code407IsAnUnverifiedPlayer() throws Exception {
        answer("{\"errCode\":407,\"verified\":false}");
        assertFalse(askAndSubmit(false));
        assertFalse(MiAntiSDK.getUserInfo().isVerified());
    }

    @Test
    public void failedCheckIsAnsweredWhenTheScreenCloses() throws Exception {
        answer("{\"errCode\":500,\"verified\":false}");
        assertFalse(askAndSubmit(true));
        assertNull(MiAntiSDK.getUserInfo());
    }

    @Test
    public void failedRequestSetsNothing() throws Exception {
        MiVerifyActivity screen = Robolectric.buildActivity(MiVerifyActivity.class).setup().get();
        new VerifyIdTask(screen).run();
        assertNull(MiAntiSDK.getUserInfo());
    }
}
