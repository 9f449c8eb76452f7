package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.account.MilinkAccountProps;
import com.xiaomi.gamecenter.sdk.entry.LoginType;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;
import com.xiaomi.gamecenter.sdk.jar.watcher.ActivityWatcher;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.notice.NoticeManager;
import com.xiaomi.gamecenter.sdk.protocol.result.SdkInitResult;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.thread.AppExecutors;
import com.xiaomi.gamecenter.sdk.ui.ForceInterceptActivity;
import com.xiaomi.gamecenter.sdk.ui.MiClassKey;
import com.xiaomi.gamecenter.sdk.ui.PayListActivity;
import com.xiaomi.gamecenter.sdk.ui.VerifyFlagCache;
import com.xiaomi.gamecenter.sdk.ui.mifloat.message.SDKMessageManager;
import com.xiaomi.gamecenter.sdk.utils.AccountType;
import com.xiaomi.gamecenter.sdk.utils.ReportData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;

// The SDK's entry for the host game: init, login, pay, reward query, order report and exit.
// Each call hands its work to the task of this package that does it.
public class MiCommplatform {
    public static final String TAG = "MiCommplatform";
    public static final String SDK_VERSION = "1.0.0";
    /** The service's pay answer when another account than the game's is signed in there. */
    public static final int CODE_USER_CHANGED = -18009;

    public static boolean IS_LOGGED_IN = false;
    public static Handler MainHandler;
    public static MiAppInfo appInfo;
    public static Application sApplication;
    public static Activity sLoginActivity;
    public static OnLoginProcessListener sOnLoginProcessListener;
    public static final Object serviceLock = new Object();
    public static SdkInitResult.CrashNotice crashNotice;
    public static WeakReference<Activity> foregroundActivity;

    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private final Executor executor = AppExecutors.getInstance().getWorkExecutor();
    private volatile boolean touch;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK for the game: device info (gathered on a worker), reporting, the service binding,
     *  the watchers and the init and fault-notice requests. */
    public static void init(final Application app, MiAppInfo info, OnInitProcessListener listener) {
        sApplication = app;
        appInfo = info;
        MainHandler = new Handler(Looper.getMainLooper());
        final MiCommplatform platform = getInstance();
        platform.executor.execute(new Runnable() {
            @Override
            public void run() {
                SdkInfo.init(app);
            }
        });
        ReportData.init(app, info.getAppId(), SDK_VERSION, String.valueOf(SdkInfo.getTargetVersionCode(app)),
                SdkInfo.getAppVersionName(app));
        PatchProxy.setDataProvider(new PrefsDataProvider(info.getAppKey(), app));
        ConnectionDialogCallback.getInstance().setContext(app);
        SDKConnection.getInstance().init(app, info, ConnectionDialogCallback.getInstance());
        SDKMessageManager.getInstance().setListener(new MiFloatMsgListener(platform, app));
        NoticeManager.getInstance().setDialogListener(new NoticeTrackListener(platform));
        app.registerActivityLifecycleCallbacks(new ActivityWatcher(new ActivityWatcherHandler(platform)));
        platform.executor.execute(new SdkInitTask(platform, info, app));
        platform.executor.execute(new FaultNoticeTask(platform, info));
        if (listener != null) {
            listener.onMiSplashEnd();
            listener.finishInitProcess(new ArrayList<String>(), 0);
        }
    }

    public static Context getApplicationContext() {
        return sApplication;
    }

    /** Whether the game-center service app is installed. */
    public static boolean isSdkServiceExist(Context context) {
        return !context.getPackageManager().queryIntentServices(SDKConnection.serviceIntent(), 0).isEmpty();
    }

    public static void triggerSdkCrashNotice(Activity activity, SdkInitResult.CrashNotice notice) {
        access$200(activity, ForceInterceptActivity.class, notice);
    }

    /** Opens the screen that stops play over the given activity. */
    public static void access$200(Activity activity, Class<?> screen, SdkInitResult.CrashNotice notice) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra(ForceInterceptActivity.EXTRA_NOTICE, notice);
        activity.startActivity(intent);
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    public MiAppInfo getMiAppInfo() {
        return appInfo;
    }

    public String getVersion() {
        return SDK_VERSION;
    }

    public MiAccountInfo getMiAccountInfo() {
        return appInfo == null ? null : appInfo.getAccount();
    }

    public String getFuidFromService() {
        MiAccountInfo account = getMiAccountInfo();
        return account == null ? "" : account.getUid();
    }

    public MilinkAccountProps getMilinkAccountProps() {
        MilinkAccountProps props = new MilinkAccountProps();
        props.fuid = getFuidFromService();
        return props;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        miLogin(activity, listener, null);
    }

    /** Signs the player in through the service; while the SDK's login screen is up, a second login asks first. */
    public void miLogin(Activity activity, OnLoginProcessListener listener, String extra) {
        sLoginActivity = activity;
        sOnLoginProcessListener = listener;
        if (VerifyFlagCache.queryFlag(listener != null, MiClassKey.LOGIN)) {
            MainHandler.post(new ConfirmDialogTask(this, activity));
            return;
        }
        setTouch(true);
        executor.execute(new MiLoginTask(activity, listener, LoginType.AUTO, extra));
    }

    /** Pays through the service app, or on the SDK's own pay screen where the service app is missing. */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        setTouch(true);
        if (!isSdkServiceExist(activity)) {
            String accountType = (getMiAccountInfo() == null ? AccountType.GUEST : AccountType.MI).name();
            PayListActivity.start(activity, buyInfo, new PayResultCallback2(accountType, activity, listener));
            return;
        }
        executor.execute(new PayProcessTask(activity, buyInfo, listener));
    }

    public void requestReward(String extra, RewardListener listener) {
        PackageInfo info = SdkInfo.getPackageInfo3(sApplication, sApplication.getPackageName(), 0);
        executor.execute(new RewardQueryTask(this, extra, info, listener));
    }

    public void reportOrder(MiReportOrder order) {
        executor.execute(new ReportOrderTask(this, order));
    }

    /** Asks whether the player passed the real-name check (blocks until known: not on the main thread). */
    public boolean isRealNameVerified() {
        return new IdVerifyWaiter(this).isVerified();
    }

    /** The game leaves: the exit dialog shows and the service binding is dropped. */
    public void miAppExit(Activity activity) {
        MainHandler.post(new ExitDialogTask(this, activity));
        executor.execute(new DisconnectTask(this));
    }

    public void sendToastMsg() {
        Activity activity = foregroundActivity == null ? sLoginActivity : foregroundActivity.get();
        if (activity != null) {
            MainHandler.post(new ToastRunnable(activity));
        }
    }

    /** A pay answer that says another account is signed in: the game's login is run again. */
    public boolean checkUserChanged(Activity activity, int code) {
        if (code != CODE_USER_CHANGED) {
            return false;
        }
        IS_LOGGED_IN = false;
        setTouch(false);
        miLogin(activity, sOnLoginProcessListener, null);
        return true;
    }

    public void sendLogToSDKSerivce(String msg) {
        Logger.i(TAG, msg);
    }

    public void initHyDlg() {
        Logger.i(TAG, "hy pay dialog ready");
    }
}
