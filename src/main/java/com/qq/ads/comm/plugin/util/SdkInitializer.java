/*
 * Starts the SDK. initSdkWithConfig first sets up the shared SdkContext from the config, because
 * the steps in this class that read settings or the context depend on it. It then runs monitoring,
 * lifecycle tracking, environment, sampling, store and crash handling on the calling thread. The
 * heavier module start-up (initSdk, then initCoreModules) runs on a ThreadPool worker. User-agent
 * collection is deferred to the main looper's next idle moment. Errors in both deferred jobs are
 * caught and dropped.
 */
package com.qq.ads.comm.plugin.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.base.startup.StartupTask;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.device.DeviceIdType;
import com.qq.e.comm.plugin.deviceid.collector.AllIdCollector;
import com.qq.e.comm.plugin.launch.LaunchTracker;
import com.qq.e.comm.plugin.monitor.MonitorManager;
import com.qq.e.comm.plugin.resource.ResourceManager;
import com.qq.e.comm.plugin.store.AdStoreManager;
import com.qq.e.comm.plugin.task.TaskManager;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.webview.WebViewFactory;

import org.json.JSONObject;

public class SdkInitializer {

    public static void initSdk(Context context) {
        initCoreModules(context);
    }

    public static void initSdkWithConfig(final Context context, final JSONObject configJson) {
        SdkContext.getInstance().init(context, configJson);
        MonitorManager.getInstance().start();
        registerActivityCallbacks(context);
        ForegroundTracker.getInstance().init(context);
        EnvironmentUtil.init(context);

        // The value from the IMEI collector is the identifier the sampling decision is made on.
        String identifier = DeviceIdType.IMEI.getCollector().getValue(context);
        SamplingGate.getInstance().checkSampling(identifier);

        AdStoreManager.init();

        CrashHandler.scheduleCrashHandling();

        // Core modules start off the calling thread, and any Throwable is dropped so a failure
        // there cannot propagate to the caller.
        ThreadPool.EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    initSdk(context);
                } catch (Throwable t) {
                    
                }
            }
        });

        MainThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                // Posting first makes the idle handler attach to the main looper's queue.
                // Returning false removes it after one run, so the user agent is collected once,
                // when the main thread is idle.
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        try {
                            initUserAgent(context);
                        } catch (Throwable t) {
                            
                        }
                        return false;
                    }
                });
            }
        });
    }

    public static void collectAllId(Context context) {
        // Runs only with privacy consent and when the setting, which defaults to 1, equals 1.
        if (GlobalSetting.isAgreePrivacyStrategy() && SdkContext.getInstance().getSettings().getInteger(Base64DecryptUtils.decrypt(new byte[]{}, 171), 1) == 1) {
            ((AllIdCollector) DeviceIdType.ALLID.getCollector()).collect(context, false);
        }
    }

    /**
     * In special load mode on API 17+, the user agent comes from WebSettings. If that succeeds,
     * shouldReport turns false, so reportDeviceInfo does not store a WebView's agent. For example,
     * in special mode on API 16, shouldReport stays true and the agent is read from a created
     * WebView. Outside special mode it starts false.
     */
    public static void collectUserAgent(Context context) {
        boolean shouldReport = LoadMode.isSpecialMode();
        String userAgent = null;
        if (shouldReport && Build.VERSION.SDK_INT >= 17) {
            userAgent = WebSettings.getDefaultUserAgent(context);
        }

        if (!TextUtils.isEmpty(userAgent)) {
            SdkContext.getInstance().getDeviceStatus().setUserAgent(userAgent);
            shouldReport = false;
        }

        reportDeviceInfo(context, shouldReport);

        ApkManager.getInstance().init();
    }

    public static void runPendingTasks(Context context) {
        // Cache cleaning runs only when AppInfoUtil accepts the host package.
        if (AppInfoUtil.isConfiguredPackage(context)) {
            (new CacheCleaner()).cleanCache();
        }
    }

    public static void initUserAgent(Context context) {
        collectUserAgent(context);
    }

    /**
     * Runs in this order on the worker thread; each step starts only after the previous one
     * returns.
     */
    public static void initCoreModules(Context context) {
        collectAllId(context);
        runPendingTasks(context);

        StartupTask.run(context);
        TaskManager.getInstance().init();
        LaunchTracker.track();

        SettingsManager.getInstance().reset();
        ResourceManager.getInstance().load();

        AdPluginUtils.reportTargetSdkWarning(context);
        AppInstallTracker.reportInstalledApps(context);
    }

    public static void reportDeviceInfo(Context context, boolean isPresent) {
        // Builds and then releases a WebView when isPresent is true or the setting, which defaults
        // to 1, equals 1. Only with isPresent is its user agent stored. Errors are dropped.
        if (isPresent || SdkContext.getInstance().getSettings().getInteger(Base64DecryptUtils.decrypt(new byte[]{}, 126), 1) == 1) {
            try {
                AdWebView deviceInfoTask = (new WebViewFactory(context)).create();
                if (isPresent) {
                    SdkContext.getInstance().getDeviceStatus().setUserAgent(deviceInfoTask.getUserAgent());
                }

                deviceInfoTask.release();
            } catch (Throwable t) {
                
            }
        }

    }

    public static void registerActivityCallbacks(Context context) {
        // Registers ActivityStateTracker only when the setting, which defaults to 0, is non-zero
        // and the application context is an Application.
        if (context != null && SdkContext.getInstance().getSettings().getInteger(HexDecryptUtils.decrypt(new byte[]{}, 152), 0) != 0) {
            if (context.getApplicationContext() instanceof Application) {
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(ActivityStateTracker.getInstance());
            }
        }

    }
}
