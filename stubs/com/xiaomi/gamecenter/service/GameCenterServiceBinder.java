// Stand-in for the binder of the game-center service app (the outside sign-in and payment
// service). It connects every game, signs in with a plain account, and answers every payment
// unpaid; a test hands it to bindService as Robolectric's host part.
package com.xiaomi.gamecenter.service;

import android.os.Bundle;
import android.os.Messenger;

import com.xiaomi.gamecenter.sdk.IGameCenterSDK;
import com.xiaomi.gamecenter.sdk.entry.ErrorInfo;
import com.xiaomi.gamecenter.sdk.entry.LoginResult;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class GameCenterServiceBinder extends IGameCenterSDK.Stub {
    /** The pay answer: unpaid (a test may set 0). */
    public int payResult = -18003;
    public Messenger callback;

    @Override
    public int ConnServiceNew(MiAppInfo appInfo, String packageName) {
        return 0;
    }

    @Override
    public void registCallback(Messenger callback, String packageName) {
        this.callback = callback;
    }

    @Override
    public ErrorInfo getLastConnectError(String appId) {
        return null;
    }

    @Override
    public LoginResult miLogin(String sdkVersion, String callbackId, Bundle data) {
        return new LoginResult(0, new MiAccountInfo("10001", "session-10001", "player"));
    }

    @Override
    public int miUniPay(MiBuyInfo buyInfo, String sdkVersion, String callbackId) {
        return payResult;
    }

    @Override
    public void disableAnti(String packageName, boolean disable) {
    }

    @Override
    public void disableHeartBeatReport(String packageName, boolean disable) {
    }
}
