package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.ui.mifloat.message.SDKMessageManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatPositionHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// The float ball on a real activity: it comes after a login, opens and closes its menu, hides
// to its edge and comes out again, is dragged to an edge, and leaves with the activity.
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    private Activity game;
    private ViewGroup content;
    private final MiFloatManager manager = MiFloatManager.getInstance();

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        content = game.findViewById(android.R.id.content);
        // the player has seen the guide (its layout's name is a hidden string here)
        game.getSharedPreferences("mi_float_guide", 0).edit().putBoolean("off", true).commit();
        manager.release();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void showBall() {
        ShadowSettings.setCanDrawOverlays(true);
        manager.resume(game);
        manager.onLoginSuccess();
        idle();
    }

    @Test
    public void ballComesAfterLoginAndItsMenuOpensAndCloses() {
        showBall();
        MiFloatView ball = MiFloatManager.mFloatView;
        assertSame(MiFloatManager.getFloatLayout(manager), ball.getParent());
        assertSame(content, MiFloatManager.getFloatLayout(manager).getParent());
        assertNotNull(MiFloatView.getIconView(ball).getDrawable());
        assertTrue(MiFloatManager.isFloatEnabled(manager));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(MiFloatView.STATUS.NORMAL, ball.status);
        ball.performClick();
        idle();
        assertSame(content, MiFloatManager.getContentView(manager).getParent());
        ball.performClick();
        idle();
        assertNull(MiFloatManager.getContentView(manager));
    }

    @Test
    public void idleBallHidesToItsEdgeAndATapBringsItOut() {
        showBall();
        MiFloatView ball = MiFloatManager.mFloatView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MiFloatView.STATUS.LEFT_HIDE, ball.status);
        ball.performClick();
        idle();
        assertEquals(MiFloatView.STATUS.NORMAL, ball.status);
    }

    @Test
    public void draggedBallSnapsToTheEdgeAndKeepsItsPlace() {
        showBall();
        MiFloatView ball = MiFloatManager.mFloatView;
        content.layout(0, 0, 1000, 2000);
        MiFloatManager.getFloatLayout(manager).layout(0, 0, 1000, 2000);
        ball.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 900, 300, 0));
        ball.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 900, 300, 0));
        assertEquals(1000 - ball.getFloatWidth(), FloatPositionHelper.getPosition(game).getX());
        assertEquals(290, FloatPositionHelper.getPosition(game).getY());
    }

    @Test
    public void pausedActivityLosesTheBall() {
        showBall();
        manager.pause();
        idle();
        assertNull(MiFloatManager.mFloatView.getParent());
        assertFalse(MiFloatManager.isFloatEnabled(manager));
    }

    @Test
    public void pausedGameStopsTheMarquee() {
        MiCommplatform.init(game.getApplication(), new MiAppInfo(), null);
        ActivityController<Activity> played = Robolectric.buildActivity(Activity.class).setup();
        Bundle msg = new Bundle();
        msg.putString("marquee", "double coins tonight");
        SDKMessageManager.getInstance().onServiceMessage(msg);
        assertEquals("double coins tonight", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        played.pause();
        SDKMessageManager.getInstance().onServiceMessage(msg);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withoutOverlayPermissionTheBallCanDoNothing() {
        ShadowSettings.setCanDrawOverlays(false);
        manager.resume(game);
        manager.onLoginSuccess();
        idle();
        assertEquals(MiFloatView.STATUS.NOTHING_CAN_DO, MiFloatManager.mFloatView.status);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        MiFloatManager.mFloatView.performClick();
        idle();
        assertNull(MiFloatManager.getContentView(manager));
    }

    @Test
    public void keyboardOverTheGameClosesTheMenu() {
        showBall();
        MiFloatView ball = MiFloatManager.mFloatView;
        MiFloatManager.showFloatWindow(manager);
        idle();
        assertNotNull(MiFloatManager.getContentView(manager).getParent());
        new FloatViewKeyboardListener(ball).onKeyboardOpen(800);
        idle();
        assertNull(MiFloatManager.getContentView(manager));
    }
}
