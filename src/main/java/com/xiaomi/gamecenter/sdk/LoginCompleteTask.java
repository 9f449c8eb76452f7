package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.UserLevelAndVipInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.gamecenter.sdk.ui.ActionTransferUtils;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor;
import com.xiaomi.gamecenter.sdk.ui.MiClassKey;
import com.xiaomi.gamecenter.sdk.ui.VerifyFlagCache;
import com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow.MiFloatManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatStatsHelper;

public class LoginCompleteTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final boolean autoLogin;
    public final OnLoginProcessListener loginListener;

    public LoginCompleteTask(boolean autoLogin, Activity activity, OnLoginProcessListener loginListener) {
        this.autoLogin = autoLogin;
        this.activity = activity;
        this.loginListener = loginListener;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MiCommplatform.IS_LOGGED_IN = false;
        MiAccountInfo finishedAccount = null;
        final byte[] obj = new byte[1];
        ActionTransfor.DataAction dataReturnAction = new ActionTransfor.DataAction();
        dataReturnAction.bundle.putBoolean(HexDecryptUtils.decrypt(new byte[]{}, 141), this.autoLogin);
        dataReturnAction.bundle.putString(HexDecryptUtils.decrypt(new byte[]{}, 219), SDKAccountUtil.extraInfo);
        Logger.e(HexDecryptUtils.decrypt(new byte[]{}, 247), HexDecryptUtils.decrypt(new byte[]{}, 124));
        VerifyFlagCache.setFlag(MiClassKey.LOGIN);
        ActionTransferUtils.startAction(this.activity, MiClassKey.LOGIN, dataReturnAction, new LoginActionCallback(this, dataReturnAction, obj), true);
        // Wait until the callback has marked the lock and notified it
        synchronized (obj) {
            try {
                while (obj[0] == 0) {
                    obj.wait();
                }
            } catch (Exception e) {
            }
        }
        VerifyFlagCache.clearFlag(MiClassKey.LOGIN);
        boolean isFailed = false;
        MiAccountInfo account = (MiAccountInfo) dataReturnAction.bundle.getParcelable(Base64DecryptUtils.decrypt(new byte[]{}, 212));
        int loginType = dataReturnAction.bundle.getInt(HexDecryptUtils.decrypt(new byte[]{}, 2));
        OneTrackNumBean num = null;
        if (account == null) {
            int resultCode = dataReturnAction.errorCode;
            if (resultCode == -15) {
                MiCommplatform.getInstance().setTouch(false);
                MiCommplatform instance = MiCommplatform.getInstance();
                instance.miLogin(MiCommplatform.sLoginActivity, MiCommplatform.sOnLoginProcessListener, HexDecryptUtils.decrypt(new byte[]{}, 140));
                return;
            }
            if (resultCode == -16) {
                MiCommplatform.getInstance().setTouch(false);
                MiCommplatform instance = MiCommplatform.getInstance();
                instance.miLogin(MiCommplatform.sLoginActivity, MiCommplatform.sOnLoginProcessListener, Base64DecryptUtils.decrypt(new byte[]{}, 252));
                return;
            } else if (resultCode == -17) {
                MiCommplatform.getInstance().setTouch(false);
                MiCommplatform instance = MiCommplatform.getInstance();
                instance.miLogin(MiCommplatform.sLoginActivity, MiCommplatform.sOnLoginProcessListener, null);
                return;
            } else {
                num = new OneTrackNumBean.Builder().num(2047).build();
            }
        } else {
            int errcode = dataReturnAction.errorCode;
            if (errcode == 0) {
                try {
                    Logger.e(Base64DecryptUtils.decrypt(new byte[]{}, 255), Base64DecryptUtils.decrypt(new byte[]{}, 226) + this.activity.getPackageName() + Base64DecryptUtils.decrypt(new byte[]{}, 74) + dataReturnAction.errorCode);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                OneTrackNumBean build = new OneTrackNumBean.Builder().num(20).step(String.valueOf(loginType)).build();
                DataCollectFactory.getInstance().trackNum(build);
                OneTrackNumBean build2 = new OneTrackNumBean.Builder().num(2045).build();
                DataCollectFactory.getInstance().trackNum(build2);
                OneTrackNumBean build3 = new OneTrackNumBean.Builder().num(2100).build();
                DataCollectFactory.getInstance().trackNum(build3);
                MiCommplatform.getInstance().getMiAppInfo().setAccount(account);
                FloatStatsHelper.getInstance().setUserLevelAndVipInfo((UserLevelAndVipInfo) null);
                MiCommplatform.IS_LOGGED_IN = true;
                MiFloatManager.getInstance().onLoginSuccess();
            } else if (errcode == -12) {
                num = new OneTrackNumBean.Builder().num(10).build();
            } else {
                num = new OneTrackNumBean.Builder().num(2046).build();
            }
        }
        if (num != null) {
            DataCollectFactory.getInstance().trackNum(num);
        }
        MiCommplatform.getInstance().setTouch(false);
        if (account == null || dataReturnAction.errorCode != 0) {
            MiCommplatform.IS_LOGGED_IN = false;
            Logger.e(HexDecryptUtils.decrypt(new byte[]{}, 66), HexDecryptUtils.decrypt(new byte[]{}, 42));
            isFailed = true;
        } else {
            MiCommplatform.IS_LOGGED_IN = true;
            Logger.e(HexDecryptUtils.decrypt(new byte[]{}, 197), Base64DecryptUtils.decrypt(new byte[]{}, 130));
        }
        if (!isFailed) {
            finishedAccount = account;
        }
        this.loginListener.finishLoginProcess(dataReturnAction.errorCode, finishedAccount);
    }
}
