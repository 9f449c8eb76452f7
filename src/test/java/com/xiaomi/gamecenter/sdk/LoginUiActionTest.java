package com.xiaomi.gamecenter.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.LoginType;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor;
import com.xiaomi.gamecenter.sdk.ui.MiClassKey;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Login through the SDK's own login action: ActionTransfor carries it to the service app's screen
// and hands its answer back to the waiting LoginCompleteTask.
@RunWith(RobolectricTestRunner.class)
public class LoginUiActionTest {

    // Logs in through the login screen, which answers with the code and account: gives what the game hears.
    private Object[] loginAnswered(int resultCode, MiAccountInfo signedIn) throws Exception {
        MiCommplatform.appInfo = new MiAppInfo();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] heard = new Object[2];
        SDKAccountUtil.miLogin(game, (c, a) -> {
            heard[1] = a;
            heard[0] = c;
        }, LoginType.AUTO, "from-test");

        Intent[] started = new Intent[1];
        Waits.until(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
        assertEquals(MiClassKey.LOGIN, started[0].getAction());
        Thread.sleep(300); // the task waits on its lock by now
        ActionTransfor transfor = Robolectric.buildActivity(ActionTransfor.class, started[0]).create().get();
        Intent toService = shadowOf(transfor).getNextStartedActivityForResult().intent;
        assertEquals(MiClassKey.LOGIN, toService.getAction());

        Intent answer = new Intent();
        // the account's extra key is a hidden string (empty here)
        answer.putExtra("", signedIn);
        shadowOf(transfor).receiveResult(toService, resultCode, answer);
        Waits.until(() -> heard[0] != null);
        return heard;
    }

    @Test
    public void loginScreenAnswerEndsTheLogin() throws Exception {
        Object[] heard = loginAnswered(0, new MiAccountInfo("20002", "s", "player"));
        assertEquals(0, heard[0]);
        assertEquals("20002", ((MiAccountInfo) heard[1]).getUid());
        assertTrue(MiCommplatform.IS_LOGGED_IN);
        assertTrue(Waits.tracked(2045));
    }

    @Test
    public void accountWithAnErrorCodeIsNoLogin() throws Exception {
        Object[] heard = loginAnswered(-12, new MiAccountInfo("20004", "s", "player"));
        assertEquals(-12, heard[0]);
        assertNull(heard[1]);
        assertFalse(MiCommplatform.IS_LOGGED_IN);
        assertTrue(Waits.tracked(10));
    }

    // The game's startActivity returns only after the screen has answered.
    public static class SlowGame extends Activity {
        final CountDownLatch answered = new CountDownLatch(1);

        @Override
        public void startActivity(Intent intent) {
            super.startActivity(intent);
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    answered.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    @Test(timeout = 30000)
    public void answerBeforeTheTaskWaitsStillEndsTheLogin() throws Exception {
        MiCommplatform.appInfo = new MiAppInfo();
        SlowGame game = Robolectric.buildActivity(SlowGame.class).setup().get();
        int[] code = {Integer.MIN_VALUE};
        SDKAccountUtil.miLogin(game, (c, a) -> code[0] = c, LoginType.AUTO, "from-test");

        Intent[] started = new Intent[1];
        Waits.until(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
        ActionTransfor transfor = Robolectric.buildActivity(ActionTransfor.class, started[0]).create().get();
        Intent toService = shadowOf(transfor).getNextStartedActivityForResult().intent;
        Intent answer = new Intent();
        answer.putExtra("", new MiAccountInfo("20003", "s", "player"));
        shadowOf(transfor).receiveResult(toService, 0, answer);
        game.answered.countDown();

        Waits.until(() -> code[0] != Integer.MIN_VALUE);
        assertEquals(0, code[0]);
    }
}
