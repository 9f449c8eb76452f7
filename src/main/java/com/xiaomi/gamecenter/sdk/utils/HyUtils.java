package com.xiaomi.gamecenter.sdk.utils;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The help-page link and the switch of the vendor "hy" pay path. Nothing sets them: the init answer
// names no key for either, so the link is empty, the switch is off and SdkInitTask never calls initHyDlg().
public class HyUtils {
    public static String baseUrl = "";
    static boolean hyEnabled = false;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static String getUrlParams(Context context) {
        return "?packageName=" + context.getPackageName();
    }

    public static boolean isHyEnabled(Application application) {
        return hyEnabled;
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
