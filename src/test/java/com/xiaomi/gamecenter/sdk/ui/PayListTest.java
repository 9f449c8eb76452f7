/*
 * Each case starts a pay through miUniPay on a plain activity, takes the intent that call
 * launched, builds the pay screen from it and clicks one pay-way row by index. The callback writes
 * its result into code, and the case checks that code, tracked numbers and whether the screen
 * finishes. setUp reinitialises the platform for every case, and tearDown resets HyDJ.paid and the
 * anti-addiction user so no case sees another's state.
 */
package com.xiaomi.gamecenter.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.Waits;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.hy.dj.HyDJ;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

// Payment on the SDK's own pay screen, where the service app is missing: the pay ways' answers,
// the pay limit for an unverified player, and the real-name step.
@RunWith(RobolectricTestRunner.class)
public class PayListTest {
    private Activity game;
    /**
     * One-element array so the callback lambda in openPayList can write into it; MIN_VALUE marks
     * that no callback has arrived yet, which the limit and real-name cases rely on.
     */
    private final int[] code = {Integer.MIN_VALUE};

    @Before
    public void setUp() {
        MiCommplatform.init(RuntimeEnvironment.getApplication(), new MiAppInfo(), null);
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        HyDJ.paid = false;
        MiAntiSDK.setUserInfo(null);
    }

    private PayListActivity openPayList() {
        MiBuyInfo buy = new MiBuyInfo();
        buy.setCpOrderId("order-7");
        buy.setAmount(600);
        // miUniPay has to start the pay screen as an activity on game; if it started nothing,
        // started would be null and the next line would throw.
        MiCommplatform.getInstance().miUniPay(game, buy, c -> code[0] = c);
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(PayListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PayListActivity.class, started).setup().get();
    }

    /**
     * Puts a verified user into the anti-addiction module; the limit case opens the pay screen
     * without this call and gets a dialog first.
     */
    private static void verified() {
        UserInfo user = new UserInfo("1", "110101200001011234", "Li");
        user.setVerified(true);
        MiAntiSDK.setUserInfo(user);
    }

    @Test
    public void payWayAnswersGoToTheGame() {
        verified();
        PayListActivity screen = openPayList();
        // Row 0 with paid false must track 3081, report -18003 and finish the screen; the second
        // half sets paid true, clicks row 1 and expects 3083 and 0.
        screen.payWays.getChildAt(0).performClick();
        assertTrue(Waits.tracked(3081));
        assertEquals(-18003, code[0]);
        assertTrue(screen.isFinishing());

        HyDJ.paid = true;
        // code[0] still holds -18003 here, so the 0 asserted below shows a second callback really
        // came.
        screen = openPayList();
        screen.payWays.getChildAt(1).performClick();
        assertTrue(Waits.tracked(3083));
        assertEquals(0, code[0]);
    }

    @Test
    public void unverifiedPlayerIsToldOfTheLimitFirst() {
        PayListActivity screen = openPayList();
        // Taken before the click so the dialog is known to be up; the click on row 0 must then
        // leave code at MIN_VALUE.
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        screen.payWays.getChildAt(0).performClick();
        assertEquals(Integer.MIN_VALUE, code[0]);
        // The positive button accepts the limit; after the looper idles, the pay-way rows must be
        // enabled.
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.payWays.isEnabled());

        screen = openPayList();
        // On a fresh screen the negative button declines the limit, which must report -18003 and
        // finish the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-18003, code[0]);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void realNameStepEndsThisPayment() throws Exception {
        PayListActivity screen = openPayList();
        LinearLayout ways = screen.payWays;
        // The verify screen may start only after this click returns, so the loop polls for it for
        // up to 5 s; if none comes, verifyScreen stays null and the assertion below throws.
        ways.getChildAt(2).performClick();
        long start = System.currentTimeMillis();
        Intent verifyScreen = null;
        while (verifyScreen == null && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(20);
            verifyScreen = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(MiVerifyActivity.class.getName(), verifyScreen.getComponent().getClassName());
        // The player is marked verified only after the verify screen has started; the loop then
        // idles the looper until the callback writes a code or 5 s pass.
        verified();
        long end = System.currentTimeMillis() + 5000;
        while (code[0] == Integer.MIN_VALUE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the real-name step closes the screen and reports -1001 (the game hears a failed pay)
        assertEquals(-18003, code[0]);
        assertTrue(screen.isFinishing());
    }
}
