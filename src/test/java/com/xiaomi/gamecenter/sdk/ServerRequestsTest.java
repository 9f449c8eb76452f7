package com.xiaomi.gamecenter.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;
import com.xiaomi.gamecenter.sdk.protocol.LoopbackServer;
import com.xiaomi.gamecenter.sdk.protocol.SdkHttp;
import com.xiaomi.gamecenter.sdk.ui.ForceInterceptActivity;
import com.xiaomi.gamecenter.sdk.utils.AsyncInitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

// The SDK's server requests: the server's address is not known here, so they fail and take the
// code's own error path; a loopback server shows what a good init answer does.
@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {
    private Application app;
    private MiAppInfo info;
    private LoopbackServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        info = new MiAppInfo();
        info.setAppId("2882303761517");
        MiCommplatform.sApplication = app;
        MiCommplatform.appInfo = info;
        AsyncInitUtils.config = null;
        SdkHttp.host = "";
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void failedRequestsTakeTheirErrorPaths() {
        new SdkInitTask(MiCommplatform.getInstance(), info, app).run();
        assertNull(AsyncInitUtils.config);

        int[] answered = {0};
        new RewardQueryTask(MiCommplatform.getInstance(), "level-3", SdkInfo.getPackageInfo3(app, app.getPackageName(), 0),
                new RewardListener() {
                    @Override
                    public void onSuccess(String i, String e, boolean r) {
                        answered[0] = 1;
                    }

                    @Override
                    public void onError(int code) {
                        answered[0] = code;
                    }
                }).run();
        assertTrue(Waits.tracked(2053));
        assertEquals(-1, answered[0]);

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        MiAntiSDK.setActivity(game);
        new FaultNoticeTask(MiCommplatform.getInstance(), info).run();
        assertNull(shadowOf(game).getNextStartedActivity());

        new ReportOrderTask(MiCommplatform.getInstance(), new MiReportOrder("order-1", "gem", 600)).run();
        assertTrue(Waits.tracked(10000));
    }

    @Test
    public void initAnswerWithCrashNoticeStopsPlay() throws Exception {
        server = new LoopbackServer("{\"code\":200,\"crashNotice\":{\"status\":1,\"title\":\"down\",\"content\":\"back soon\"}}");
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        MiCommplatform.foregroundActivity = new WeakReference<>(game);

        new SdkInitTask(MiCommplatform.getInstance(), info, app).run();

        assertNotNull(AsyncInitUtils.config);
        assertEquals(1, MiCommplatform.crashNotice.getStatus());
        assertTrue(Waits.tracked(4160));
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(ForceInterceptActivity.class.getName(), started.getComponent().getClassName());
    }
}
