package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.LoginType;
import com.xiaomi.gamecenter.sdk.thread.AppExecutors;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatStatsHelper;

// Account steps around a login: the SDK's own login screen (LoginCompleteTask) and the
// account's refresh after a payment.
public class SDKAccountUtil {
    /** The extra that the game gave to its login, handed to the login screen. */
    public static String extraInfo;

    public static void miLogin(Activity activity, OnLoginProcessListener listener, LoginType loginType, String extra) {
        extraInfo = extra;
        AppExecutors.getInstance().getWorkExecutor().execute(new LoginCompleteTask(loginType == LoginType.AUTO, activity, listener));
    }

    public static void afterLogin() {
        extraInfo = null;
    }

    public static void onPaySuccess(Activity activity) {
        refreshAccount(activity);
    }

    public static void refreshAccount(Activity activity) {
        FloatStatsHelper.getInstance().setAccount(MiCommplatform.getInstance().getMiAccountInfo());
    }
}
