/*
 * Holds SDK-wide state in static fields: the stored context, a main-thread handler, a lazily built
 * background handler, a per-process random id, and debug, cache and initialized flags. init must
 * run first, because getContext, getHandler, getApplication and getHostPackageName all pass
 * through checkInit, which throws IllegalStateException while closeAd is null. setCache and
 * setDebug also push their flag into RuntimeFlags, and setDebug into Logger3 and LandingPageSDK.
 */
package adsdk.core.shared.base.common.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.landingpage.sdk.LandingPageSDK;

import java.util.UUID;

import adsdk.core.base.internal.common.utils.device.DeviceUtils;
import adsdk.core.shared.base.common.util.runtime.AppLifecycle;
import adsdk.core.shared.base.common.util.runtime.RuntimeFlags;

/**
 * Global SDK environment: context, handlers and flags
 */
public final class AppContextHolder {
    // Main thread Handler
    public static Handler enabled = new Handler(Looper.getMainLooper());
    // Child thread Handler
    public static Handler adInfo;
    /**
     * Set by the first init call only; later calls keep the first context.
     */
    public static Context closeAd;
    public static String imageReady;
    /**
     * Starts true and changes only through setInitialized, independent of whether init has run.
     */
    public static boolean initialized = true;
    public static boolean cacheManager;
    public static boolean cache;

    public static void setCache(boolean cache) {
        AppContextHolder.cache = cache;
        RuntimeFlags.setCache(cache);
    }

    public static boolean isCache() {
        return cache;
    }

    public static Context getContext() {
        // Check if initialized
        checkInit();
        return closeAd;
    }

    /**
     * A repeat call keeps the stored context and id but calls AppLifecycle.init again whenever
     * closeAd is an Application.
     */
    public static void init(Context appContext) {
        if (closeAd == null) {
            // Ensure the application context is obtained
            Context context = appContext instanceof Application ? appContext : DeviceUtils.getAppContext(appContext);
            closeAd = context;
        }
        // Random id, generated once per process
        if (TextUtils.isEmpty(imageReady)) {
            // Generated only while empty, so the same id is returned for the rest of the process.
            imageReady = UUID.randomUUID().toString();
        }
        if (closeAd instanceof Application) {
            AppLifecycle.init((Application) closeAd);
        }
    }

    public static Handler getHandler() {
        // Check if initialized
        checkInit();
        if (adInfo == null) {
            synchronized (AppContextHolder.class) {
                // The second check inside the lock keeps concurrent first callers from starting
                // two HandlerThreads.
                if (adInfo == null) {
                    // Child thread loop
                    HandlerThread thread = new HandlerThread(Base64DecryptUtils.decrypt(new byte[]{}, 32)
                            + closeAd.getPackageName());
                    if (!thread.isAlive()) {
                        thread.start();
                    }
                    // getLooper blocks until the started thread has prepared its looper, so the
                    // Handler is never built without one.
                    adInfo = new Handler(thread.getLooper());
                }
            }
        }
        return adInfo;
    }

    public static Application getApplication() {
        // Check if initialized
        checkInit();

        // Falls back to getApplicationContext when the stored context is not itself an
        // Application.
        return (Application) (closeAd instanceof Application ? closeAd : closeAd.getApplicationContext());
    }

    public static void setDebug(boolean debug) {
        cacheManager = debug;
        Logger3.setDebug(debug);
        RuntimeFlags.setDebug(debug);
        LandingPageSDK.setDebugOn(debug);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isDebug() {
        return cacheManager;
    }

    public static Handler getMainHandler() {
        return enabled;
    }

    public static void setInitialized(boolean initialized) {
        AppContextHolder.initialized = initialized;
    }

    /**
     * Check initialization
     */
    public static void checkInit() {
        if (closeAd == null) {
            throw new IllegalStateException(HexDecryptUtils.decrypt(new byte[]{}, 127));
        }
    }

    /**
     * Throws through getContext if init has not run.
     */
    public static String getHostPackageName() {
        return getContext().getPackageName();
    }

    public static String getImageReady() {
        return imageReady;
    }
}
