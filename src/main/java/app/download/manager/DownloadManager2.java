/*
 * Keeps one process-wide point for download and install callbacks. getInstance hands out a lazily
 * built singleton. On its first call, registerListener registers a DownloadReceiver on the
 * application context and the ReceiverHolder receiver on a shared background handler, then adds
 * the caller's listener to the receiver's list. The receiver later reads and writes downloadStates
 * and pendingPackages as broadcasts arrive. registerListener must therefore run before any
 * listener can be notified, and unregisterListener only detaches a listener without unregistering
 * either receiver.
 */
package app.download.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import app.download.receiver.DownloadReceiver;
import app.route.AppGlobals;
import app.route.Logger2;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.landingpage.sdk.DownloadListener;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager2 {

    /**
     * Created on the first getInstance call and then reused by callers and by the receiver's
     * callbacks.
     */
    public static DownloadManager2 instance = null;
    public DownloadReceiver receiver;
    /**
     * Guards the one-time receiver registration; once true, later calls only add listeners.
     */
    public boolean registered = false;
    /**
     * Captured when the singleton is built, so the application context must already be available
     * at that point.
     */
    public Context appContext = AppGlobals.getAppContext();
    /**
     * Static map keyed by package name; in this code the receiver only removes an entry, when an
     * install succeeds.
     */
    public static ConcurrentHashMap<String, String> pendingPackages = new ConcurrentHashMap<>();

    /**
     * Per-package download state keyed by package name, filled and updated by DownloadReceiver
     * from tasks run on DownloadExecutors.executor and dropped when a download fails.
     */
    public HashMap<String, DownloadState> downloadStates = new HashMap<>();


    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check under the lock stops two racing threads from each creating one.
     */
    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    public void registerListener(DownloadListener listener) {
        Logger2.logDebug(Base64DecryptUtils.decrypt(new byte[]{}, 27),
                Base64DecryptUtils.decrypt(new byte[]{}, 18));
        if (!registered) {
            Logger2.logDebug(HexDecryptUtils.decrypt(new byte[]{}, 29),
                    Base64DecryptUtils.decrypt(new byte[]{}, 218));
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Base64DecryptUtils.decrypt(new byte[]{}, 139));
            // Kept in a field so later calls can add and remove listeners on this same receiver.
            receiver = new DownloadReceiver();
            appContext.registerReceiver(receiver, intentFilter);
            registered = true;
            // Same lazy double-checked pattern for the ReceiverHolder singleton, whose receiver is
            // registered below.
            if (ReceiverHolder.instance == null) {
                synchronized (ReceiverHolder.class) {
                    if (ReceiverHolder.instance == null) {
                        ReceiverHolder.instance = new ReceiverHolder();
                    }
                }
            }
            ReceiverHolder holder = ReceiverHolder.instance;
            IntentFilter schemeFilter = new IntentFilter();
            schemeFilter.addAction(Base64DecryptUtils.decrypt(new byte[]{}, 190));
            schemeFilter.addDataScheme(Base64DecryptUtils.decrypt(new byte[]{}, 27));
            Context context = AppGlobals.getAppContext();
            BroadcastReceiver holderReceiver = holder.receiver;
            // Fails fast because the handler thread below is named using the package name from
            // this static context.
            if (AppGlobals.appContext == null) {
                throw new IllegalStateException(Base64DecryptUtils.decrypt(new byte[]{}, 47));
            }
            // Lazily create the shared background handler the receiver runs on
            if (AppGlobals.workHandler == null) {
                synchronized (AppGlobals.class) {
                    if (AppGlobals.workHandler == null) {
                        HandlerThread thread = new HandlerThread(Base64DecryptUtils.decrypt(new byte[]{}, 67)
                                + AppGlobals.appContext.getPackageName());
                        // A freshly constructed thread is never alive, so this check always starts
                        // it; getLooper then waits until the started thread has its looper ready.
                        if (!thread.isAlive()) {
                            thread.start();
                        }
                        AppGlobals.workHandler = new Handler(thread.getLooper());
                    }
                }
            }
            // Passing the handler makes this receiver's onReceive run on the background handler
            // thread rather than the main thread.
            context.registerReceiver(holderReceiver, schemeFilter, null, AppGlobals.workHandler);
        }
        // A null listener only triggers registration; the list allows duplicates, so adding one
        // listener twice makes it receive each event twice.
        if (listener != null) {
            receiver.listeners.add(listener);
        }
    }

    public void unregisterListener(DownloadListener listener) {
        Logger2.logDebug(HexDecryptUtils.decrypt(new byte[]{}, 97),
                HexDecryptUtils.decrypt(new byte[]{}, 222));
        // Removes one occurrence; if registerListener never ran, receiver is null and nothing
        // happens, and any exception is logged rather than thrown.
        try {
            if (receiver != null) {
                receiver.listeners.remove(listener);
            }
        } catch (Exception e) {
            Logger2.logError(HexDecryptUtils.decrypt(new byte[]{}, 106),
                    HexDecryptUtils.decrypt(new byte[]{}, 248), e);
        }
    }

}
