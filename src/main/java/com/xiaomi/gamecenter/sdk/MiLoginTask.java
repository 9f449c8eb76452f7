package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.account.MilinkAccountProps;
import com.xiaomi.gamecenter.sdk.anti.AntiCheatManager;
import com.xiaomi.gamecenter.sdk.entry.LoginResult;
import com.xiaomi.gamecenter.sdk.entry.LoginType;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.UserLevelAndVipInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow.MiFloatManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatStatsHelper;
import com.xiaomi.gamecenter.sdk.utils.HyUtils;
import com.xiaomi.gamecenter.sdk.utils.OSUtils;

public class MiLoginTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final String extra;
    public final OnLoginProcessListener loginListener;
    public final LoginType loginType;

    public MiLoginTask(Activity activity, OnLoginProcessListener loginListener, LoginType loginType, String extra) {
        this.activity = activity;
        this.loginListener = loginListener;
        this.loginType = loginType;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            Logger.d(Logger.DEF_TAG, HexDecryptUtils.decrypt(new byte[]{18, 102, 7, 117, 1, 33, 77, 34, 69, 44, 66, 98, 0, 121, 89, 42, 79, 61, 75, 34, 65, 36}, 97));
            MiCommplatform.IS_LOGGED_IN = false;
            OSUtils.ROM rom = OSUtils.getRom();
            boolean noAccount = false;
            if (!HexDecryptUtils.decrypt(new byte[]{}, 195).equalsIgnoreCase(rom.name()) && !HexDecryptUtils.decrypt(new byte[]{}, 6).equalsIgnoreCase(rom.name())) {
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName(SdkInfo.targetPackage, Base64DecryptUtils.decrypt(new byte[]{}, 185));
                try {
                    intent.setComponent(componentName);
                    intent.setAction(Base64DecryptUtils.decrypt(new byte[]{}, 240));
                    this.activity.startActivity(intent);
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            MiCommplatform instance = MiCommplatform.getInstance();
            if (SDKConnection.connect() != 0) {
                MiCommplatform.getInstance().setTouch(false);
                OneTrackNumBean build = new OneTrackNumBean.Builder().num(4010).build();
                DataCollectFactory.getInstance().trackNum(build);
                this.loginListener.finishLoginProcess(-102, null);
                MiFloatManager.getInstance().onLoginFailed();
                return;
            }
            OneTrackNumBean build2 = new OneTrackNumBean.Builder().num(2011).build();
            DataCollectFactory.getInstance().trackNum(build2);
            Bundle data = new Bundle();
            data.putString(HexDecryptUtils.decrypt(new byte[]{}, 146), this.loginType.toString());
            if (!TextUtils.isEmpty(this.extra)) {
                data.putString(Base64DecryptUtils.decrypt(new byte[]{}, 73), this.extra);
            }
            data.putString(Base64DecryptUtils.decrypt(new byte[]{}, 59), HexDecryptUtils.decrypt(new byte[]{}, 19));
            LoginResult result = null;
            MiAccountInfo accountInfo = null;
            synchronized (MiCommplatform.serviceLock) {
                Logger.e(MiCommplatform.TAG, Base64DecryptUtils.decrypt(new byte[]{}, 130));
                result = SDKConnection.getService().miLogin(instance.getVersion(), null, data);
                Logger.e(MiCommplatform.TAG, HexDecryptUtils.decrypt(new byte[]{}, 198));
                if (!(result == null || result.getErrcode() == -116 || result.getAccount() == null)) {
                    accountInfo = result.getAccount();
                    instance.getMiAppInfo().setAccount(accountInfo);
                }
            }
            Logger.d(HexDecryptUtils.decrypt(new byte[]{}, 42) + result);
            FloatStatsHelper.getInstance().setLoginResult(result);
            DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(2012).build());
            MiCommplatform.getInstance().setTouch(false);
            if (result == null) {
                DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(4012).build());
                this.loginListener.finishLoginProcess(-102, null);
                MiFloatManager.getInstance().onLoginFailed();
            } else if (result.getErrcode() == -18008) {
                instance.sendToastMsg();
                DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(4011).build());
                this.loginListener.finishLoginProcess(-102, null);
                MiFloatManager.getInstance().onLoginFailed();
            } else {
                if (result.getErrcode() == 0) {
                    DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(20).step(result.getAccount().getUid()).build());
                    DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(2100).step(result.getAccount().getUid()).build());
                    String fuid = instance.getFuidFromService();
                    AntiCheatManager.getInstance().onLogin();
                    DataCollectFactory.getInstance().updateFuid(fuid);
                    if (!TextUtils.isEmpty(fuid)) {
                        try {
                            GeneralStatInfo.setFuid(Long.parseLong(fuid));
                        } catch (Exception e2) {
                            GeneralStatInfo.setFuid(0);
                        }
                    } else {
                        GeneralStatInfo.setFuid(0);
                    }
                } else {
                    DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(4012).build());
                    MiFloatManager.getInstance().onLoginFailed();
                }
                if (result.getErrcode() != -116) {
                    if (accountInfo != null) {
                        FloatStatsHelper.getInstance().setUserLevelAndVipInfo((UserLevelAndVipInfo) null);
                        MilinkAccountProps milinkAccountProps = instance.getMilinkAccountProps();
                        if (milinkAccountProps != null) {
                            FloatStatsHelper.getInstance().setMilinkAccountProps(milinkAccountProps);
                        }
                        HyUtils.getExecutor().submit(new AccountSyncTask(this, accountInfo));
                        SDKConnection.getInstance().onLoggedIn();
                        SDKAccountUtil.afterLogin();
                        MiCommplatform.IS_LOGGED_IN = true;
                        MiFloatManager.getInstance().onLoginSuccess();
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(HexDecryptUtils.decrypt(new byte[]{}, 235));
                    sb.append(result.getErrcode());
                    sb.append(Base64DecryptUtils.decrypt(new byte[]{}, 113));
                    if (result.getAccount() == null) {
                        noAccount = true;
                    }
                    sb.append(noAccount);
                    Logger.e(Base64DecryptUtils.decrypt(new byte[]{}, 170), sb.toString());
                    this.loginListener.finishLoginProcess(result.getErrcode(), result.getAccount());
                    return;
                }
                Logger.e(HexDecryptUtils.decrypt(new byte[]{}, 25), HexDecryptUtils.decrypt(new byte[]{}, 131) + result.getErrcode() + HexDecryptUtils.decrypt(new byte[]{}, 247) + (instance.getMiAccountInfo() == null));
                this.loginListener.finishLoginProcess(result.getErrcode(), instance.getMiAccountInfo());
            }
        } catch (Exception e4) {
            Logger.e(Logger.getStackTraceString(e4));
            MiCommplatform.getInstance().setTouch(false);
            if (MiCommplatform.isSdkServiceExist(this.activity)) {
                DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(4013).exStack(Logger.getStackTraceString(e4)).build());
                this.loginListener.finishLoginProcess(-102, null);
                MiFloatManager.getInstance().onLoginFailed();
            } else {
                try {
                    // Wait until the activity has window focus, or finishes, before checking the service again
                    while (!this.activity.hasWindowFocus() && !this.activity.isFinishing()) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e5) {
                            throw e5;
                        }
                    }
                    if (MiCommplatform.isSdkServiceExist(this.activity)) {
                        DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(2010).build());
                        SDKAccountUtil.miLogin(this.activity, this.loginListener, this.loginType, this.extra);
                    } else {
                        DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(4014).build());
                        this.loginListener.finishLoginProcess(-102, null);
                        MiFloatManager.getInstance().onLoginFailed();
                    }
                } catch (Exception e6) {
                    this.loginListener.finishLoginProcess(-102, null);
                    MiFloatManager.getInstance().onLoginFailed();
                    e6.printStackTrace();
                }
            }
        } finally {
            MiCommplatform.getInstance().setTouch(false);
        }
    }
}
