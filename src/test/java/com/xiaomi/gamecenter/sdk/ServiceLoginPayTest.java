/*
 * Calls login and payment through MiCommplatform as a game would, with Robolectric's package
 * manager reporting the game-center service as installed. setUp initialises the platform, drops
 * any connection left from an earlier test, turns touch off, and makes
 * SDKConnection.serviceIntent() resolve to that service. Each test then either binds a
 * GameCenterServiceBinder, leaves binding unset, or makes it fail. It then checks the codes the
 * listeners receive, the account, the logged-in flag and the connection state.
 */
package com.xiaomi.gamecenter.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.service.GameCenterServiceBinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Login and payment through the game-center service, as the host game calls them.
@RunWith(RobolectricTestRunner.class)
public class ServiceLoginPayTest {
    private Application app;
    private Activity game;
    /**
     * Arrays let the listener lambdas store results. MIN_VALUE means no answer yet, which
     * Waits.until polls on.
     */
    private final int[] code = {Integer.MIN_VALUE};
    private final MiAccountInfo[] account = new MiAccountInfo[1];

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MiAppInfo info = new MiAppInfo();
        info.setAppId("2882303761517");
        info.setAppKey("5601751756517");
        MiCommplatform.init(app, info, null);
        // Disconnecting here means each test starts without a connection, so binding is what each
        // test controls.
        SDKConnection.getInstance().disconnect();
        MiCommplatform.getInstance().setTouch(false);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // the service app is installed
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.xiaomi.gamecenter.service";
        service.serviceInfo.name = "GameCenterService";
        // Makes the service intent resolve to the service package. Which binder it connects to is
        // set inside each test.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(SDKConnection.serviceIntent(), service);
    }

    private void login() throws Exception {
        MiCommplatform.getInstance().miLogin(game, (c, a) -> {
            account[0] = a;
            code[0] = c;
        });
        Waits.until(() -> code[0] != Integer.MIN_VALUE);
    }

    @Test
    public void loginBindsTheServiceAndPayingAnswersUnpaid() throws Exception {
        GameCenterServiceBinder service = new GameCenterServiceBinder();
        // Binding the service intent connects to this binder. Login must then give code 0 with uid
        // 10001, and the connection state must be 0 until DisconnectTask sets it to -1.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(SDKConnection.serviceIntent(),
                new ComponentName("com.xiaomi.gamecenter.service", "GameCenterService"), service);
        login();
        assertEquals(0, code[0]);
        assertEquals("10001", account[0].getUid());
        assertTrue(MiCommplatform.IS_LOGGED_IN);
        assertEquals(0, SDKConnection.getState());
        assertEquals(account[0], MiCommplatform.getInstance().getMiAccountInfo());

        MiBuyInfo buy = new MiBuyInfo();
        buy.setCpOrderId("order-1");
        buy.setAmount(600);
        int[] payCode = {Integer.MIN_VALUE};
        // A purchase with only an order id and amount 600 must still answer -18003.
        MiCommplatform.getInstance().miUniPay(game, buy, c -> payCode[0] = c);
        Waits.until(() -> payCode[0] != Integer.MIN_VALUE);
        assertEquals(-18003, payCode[0]);

        new DisconnectTask(MiCommplatform.getInstance()).run();
        assertEquals(-1, SDKConnection.getState());
    }

    @Test
    public void invalidPurchaseIsRefusedBeforeTheService() throws Exception {
        int[] payCode = {Integer.MIN_VALUE};
        // An empty MiBuyInfo, with no binder set up, must answer the same -18003.
        MiCommplatform.getInstance().miUniPay(game, new MiBuyInfo(), c -> payCode[0] = c);
        Waits.until(() -> payCode[0] != Integer.MIN_VALUE);
        assertEquals(-18003, payCode[0]);
    }

    @Test
    public void loginWithoutTheServiceFails() throws Exception {
        // Binding with the IGameCenterSDK descriptor's action fails, so login must answer -102
        // with no account, leave the logged-in flag off and track event 4010.
        shadowOf(app).declareActionUnbindable(IGameCenterSDK.DESCRIPTOR);
        login();
        assertEquals(-102, code[0]);
        assertNull(account[0]);
        assertFalse(MiCommplatform.IS_LOGGED_IN);
        assertTrue(Waits.tracked(4010));
    }
}
