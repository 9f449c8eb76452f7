/*
 * Keeps one process-wide binding to the game-center service and the state around it.
 * connectService binds at most once per pending attempt and blocks the calling thread on a shared
 * CountDownLatch, while the service reference arrives through setService, which also tells the
 * Callback. A notice runnable is posted on the main looper so the Callback's onTimeout fires if
 * the wait outlasts TIMEOUT_NOTICE_MS; it is removed when the wait ends, on pause or on a
 * connection change. disconnect clears the reference and the login flag, and unbinds only when
 * bound is set.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.xiaomi.gamecenter.sdk.entry.ErrorInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.ui.mifloat.message.SDKMessageManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// The binding to the game-center service app: connect() binds it and waits for the handshake of
// SdkServiceConnection/ServiceConnectTask; a slow handshake shows the timeout dialog of the callback.
public class SDKConnection {
    private static final SDKConnection INSTANCE = new SDKConnection();
    /**
     * Once this much of the wait has passed, onTimeout is posted on the main thread, but the
     * connect call itself keeps waiting.
     */
    static final long TIMEOUT_NOTICE_MS = 5000;
    /**
     * Upper bound of the blocking wait in connectService; after it the result is whatever getState
     * reports.
     */
    static final long CONNECT_WAIT_MS = 30000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SdkServiceConnection serviceConnection = new SdkServiceConnection(this);
    /**
     * Handed to the service through getServiceCallback; its handler runs on the main looper and
     * forwards each message's Bundle to SDKMessageManager.
     */
    private final Messenger serviceCallback = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            SDKMessageManager.getInstance().onServiceMessage(msg.getData());
        }
    });
    private final Runnable timeoutNotice = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onTimeout();
            }
        }
    };

    private Context context;
    private MiAppInfo appInfo;
    private Callback callback;
    /**
     * volatile so a thread blocked in connectService sees a reference stored on another thread by
     * setService; null means not connected.
     */
    private volatile IGameCenterSDK sdk;
    /**
     * Non-null while a bind is pending; every concurrent connect waits on this same latch, so
     * bindService is called once per attempt.
     */
    private CountDownLatch connectLatch;
    private boolean bound;
    /**
     * Set by onLoggedIn and cleared by disconnect or onConnectionChanged.
     */
    private boolean loggedIn;

    public static SDKConnection getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before connect, since connectService calls bindService on the stored context; the
     * application context is kept so the binding holds no activity.
     */
    public void init(Context context, MiAppInfo appInfo, Callback callback) {
        this.context = context.getApplicationContext();
        this.appInfo = appInfo;
        this.callback = callback;
    }

    /** Binds the service if it is not bound and waits for its handshake; 0 when connected. */
    public static int connect() {
        return INSTANCE.connectService();
    }

    /**
     * Blocks for up to CONNECT_WAIT_MS; called on the main thread, the posted timeout notice could
     * not run until the wait had already ended.
     */
    private int connectService() {
        CountDownLatch latch;
        synchronized (this) {
            if (sdk != null) {
                return 0;
            }
            // Only the first caller of an attempt creates the latch and binds, and later callers
            // reuse it. If bindService returns false the latch is dropped at once and -1 is
            // returned, so the next call tries again.
            if (connectLatch == null) {
                connectLatch = new CountDownLatch(1);
                bound = context.bindService(serviceIntent(), serviceConnection, Context.BIND_AUTO_CREATE);
                if (!bound) {
                    connectLatch = null;
                    return -1;
                }
            }
            latch = connectLatch;
        }
        // Every waiting caller posts the notice; the removeCallbacks after the wait drops every
        // pending post of this same runnable.
        mainHandler.postDelayed(timeoutNotice, TIMEOUT_NOTICE_MS);
        try {
            // The boolean result is ignored, so a timeout and a countdown both fall through and
            // getState decides the answer. An interrupt ends the wait early and the interrupt flag
            // is restored.
            latch.await(CONNECT_WAIT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mainHandler.removeCallbacks(timeoutNotice);
        synchronized (this) {
            // Cleared only if no newer attempt has replaced it, so a later bind's latch is not
            // lost.
            if (connectLatch == latch) {
                connectLatch = null;
            }
        }
        // Posted after every wait, successful or not, so a dialog opened by onTimeout can be
        // closed.
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onTimeoutCanceled();
                }
            });
        }
        // 0 if setService stored a reference before this point, otherwise -1, for example after 30
        // s with no handshake.
        return getState();
    }

    static Intent serviceIntent() {
        return new Intent(IGameCenterSDK.DESCRIPTOR).setPackage(SdkInfo.targetPackage);
    }

    public static IGameCenterSDK getService() {
        return INSTANCE.sdk;
    }

    /** 0 while the service is connected. */
    public static int getState() {
        return INSTANCE.sdk != null ? 0 : -1;
    }

    public static int getVersionCode(Context context, String packageName) {
        return SdkInfo.getVersionCode(context, packageName);
    }

    public static Context getContext(SDKConnection c) {
        return c.context;
    }

    public static MiAppInfo getAppInfo(SDKConnection c) {
        return c.appInfo;
    }

    public static String getConnectParam(SDKConnection c) {
        return c.context.getPackageName();
    }

    public static Messenger getServiceCallback(SDKConnection c) {
        return c.serviceCallback;
    }

    public static CountDownLatch getConnectLatch(SDKConnection c) {
        return c.connectLatch;
    }

    public static void setSdk(SDKConnection c, IGameCenterSDK sdk) {
        setService(c, sdk);
    }

    /**
     * The reference is stored even when null, but the Callback only hears about a non-null one.
     */
    public static void setService(SDKConnection c, IGameCenterSDK sdk) {
        c.sdk = sdk;
        if (sdk != null && c.callback != null) {
            c.callback.connected(sdk);
        }
    }

    /** Unbinds after a handshake that did not succeed. */
    public static void handleConnectFailure(SDKConnection c) {
        c.disconnect();
    }

    public void pause() {
        mainHandler.removeCallbacks(timeoutNotice);
    }

    /**
     * synchronized like the latch-and-bind step of connectService, so the two cannot interleave.
     * An IllegalArgumentException from unbindService is logged, not thrown.
     */
    public synchronized void disconnect() {
        sdk = null;
        loggedIn = false;
        if (bound) {
            bound = false;
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.e(MiCommplatform.TAG, "unbind: " + e.getMessage());
            }
        }
    }

    public void onLoggedIn() {
        loggedIn = true;
    }

    /** The service came or went: a player signed in through the old binding is signed out. */
    public void onConnectionChanged() {
        // Drops a pending timeout notice and, only if onLoggedIn had been called, clears both this
        // flag and the platform's IS_LOGGED_IN.
        mainHandler.removeCallbacks(timeoutNotice);
        if (loggedIn) {
            loggedIn = false;
            MiCommplatform.IS_LOGGED_IN = false;
        }
    }

    public void notifyConnectRefused() {
        notifyConnectError(null);
    }

    public void notifyConnectFailed() {
        notifyConnectError(null);
    }

    /**
     * errorInfo may be null, as both notify methods above pass null; it is only logged, and
     * onConnectFailed then runs on the main thread.
     */
    public void notifyConnectError(ErrorInfo errorInfo) {
        Logger.e(MiCommplatform.TAG, "service connection failed: " + errorInfo);
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onConnectFailed();
                }
            });
        }
    }

    /** Hears how the connection goes, to show or drop its dialogs. */
    public interface Callback {
        void connected(IGameCenterSDK sdk);

        void onTimeout();

        void onTimeoutCanceled();

        void onConnectFailed();
    }
}
