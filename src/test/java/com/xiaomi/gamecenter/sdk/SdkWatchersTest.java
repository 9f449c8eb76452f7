package com.xiaomi.gamecenter.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.protocol.result.NoticeConfig;
import com.xiaomi.gamecenter.sdk.protocol.result.SdkInitResult;
import com.xiaomi.gamecenter.sdk.ui.ForceInterceptActivity;
import com.xiaomi.gamecenter.sdk.ui.mifloat.menu.MenuManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.message.SDKMessageManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

// The parts that init joins: the activity watcher, the service's float messages, the notice
// tracking, the init callback, and the exit dialog and toasts.
@RunWith(RobolectricTestRunner.class)
public class SdkWatchersTest {
    private final List<Integer> initCodes = new ArrayList<>();

    @Before
    public void setUp() {
        MiAppInfo info = new MiAppInfo();
        info.setAppId("2882303761517");
        MiCommplatform.init(RuntimeEnvironment.getApplication(), info, new OnInitProcessListener() {
            @Override
            public void onMiSplashEnd() {
            }

            @Override
            public void finishInitProcess(List<String> permissions, int code) {
                initCodes.add(code);
            }
        });
        MiCommplatform.crashNotice = null;
    }

    @Test
    public void resumedActivityIsWatchedAndACrashNoticeStopsIt() throws Exception {
        assertEquals("[0]", initCodes.toString());
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(game, MiCommplatform.foregroundActivity.get());
        assertEquals(null, shadowOf(game).getNextStartedActivity());

        MiCommplatform.crashNotice = new SdkInitResult.CrashNotice(new JSONObject("{\"status\":1}"));
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        Intent started = shadowOf(next).getNextStartedActivity();
        assertEquals(ForceInterceptActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void serviceMessageShowsMarqueeAndRedPoints() {
        Robolectric.buildActivity(Activity.class).setup();
        Bundle msg = new Bundle();
        msg.putString("marquee", "double coins tonight");
        msg.putBoolean("floatPoint", true);
        msg.putBoolean("menuPoint", true);
        SDKMessageManager.getInstance().onServiceMessage(msg);
        assertEquals("double coins tonight", ShadowToast.getTextOfLatestToast());
        assertTrue(MenuManager.getInstance().redPoint);
    }

    @Test
    public void noticeClicksAreTrackedByKind() throws Exception {
        NoticeTrackListener listener = new NoticeTrackListener(MiCommplatform.getInstance());
        NoticeConfig notice = new NoticeConfig(new JSONObject("{\"id\":\"n7\",\"type\":1}"));
        listener.onNoticeClicked(notice);
        assertTrue(Waits.tracked(210));
        listener.trackNoticeResult(notice, true);
        assertTrue(Waits.tracked(212));
        listener.onNoticeClosed(new NoticeConfig(new JSONObject("{\"id\":\"n8\",\"type\":5}")));
        assertTrue(!Waits.tracked(2020));
    }

    @Test
    public void exitDialogOpensItsLinkAndTheServiceToastShows() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        MiCommplatform.getInstance().miAppExit(game);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());

        MiCommplatform.getInstance().sendToastMsg();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
    }
}
