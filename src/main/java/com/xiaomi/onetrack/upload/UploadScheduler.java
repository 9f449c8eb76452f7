/*
 * Lazily creates one scheduler that owns a background HandlerThread and a handler on its looper,
 * and registers a broadcast receiver built with this scheduler. triggerUpload asks the handler to
 * post an upload message after a per-type interval from OneTrackSwitch. When that message is
 * delivered on the background thread, the handler runs EventUploader.uploadEvents. A check message
 * instead tests connectivity and, when connected, posts an upload one second later. Each message
 * type has at most one pending instance, because posting removes any pending one first and
 * schedule skips types that are already queued.
 */
package com.xiaomi.onetrack.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.config.OneTrackSwitch;
import com.xiaomi.onetrack.http.NetworkUtils;
import com.xiaomi.onetrack.util.Logger2;

public class UploadScheduler {
    private static final String TAG = null;

    /**
     * Message what values; the handler treats MSG_CHECK specially and handles any other value as
     * an upload request.
     */
    private static final int MSG_UPLOAD = 0;
    private static final int MSG_CHECK = 10;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * scheduler to other threads.
     */
    private volatile static UploadScheduler instance;

    private SchedulerHandler handler;
    /**
     * Created during field initialization, before the constructor body runs, so registerReceiver
     * always has a non-null receiver.
     */
    private BroadcastReceiver receiver = new UploadReceiver(UploadScheduler.this);

    private UploadScheduler() {
        // The thread must be started before getLooper is called; the handler is bound to that
        // looper, so uploads run off the caller's thread.
        HandlerThread handlerThread = new HandlerThread(HexDecryptUtils.decrypt(new byte[]{}, 8));
        handlerThread.start();
        this.handler  = new SchedulerHandler(handlerThread.getLooper());
        registerReceiver(AppContext.getContext());
    }

    public static SchedulerHandler getHandler(UploadScheduler instance) {
        return instance.handler;
    }

    public void triggerUpload() {
        handler.schedule(MSG_UPLOAD);
    }

    public static UploadScheduler getInstance() {
        if (instance == null) {
            synchronized (UploadScheduler.class) {
                if (instance == null) {
                    instance = new UploadScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * A null context leaves the receiver unregistered; registration failures are logged and
     * swallowed, so construction still completes.
     */
    private void registerReceiver(Context context) {
        if (null == context) {
            return;
        }
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(HexDecryptUtils.decrypt(new byte[]{}, 233));
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 233),
                    HexDecryptUtils.decrypt(new byte[]{}, 73) + e);
        }
    }

    public static final class SchedulerHandler extends Handler {
        public SchedulerHandler(Looper looper) {
            super(looper);
        }

        /**
         * If a message of this type is already pending, the request is dropped, so repeated
         * triggers do not push back the scheduled time. For example, two triggers within one
         * interval yield a single upload.
         */
        public void schedule(int type) {
            if (!hasMessages(type)) {
                final long interval = OneTrackSwitch.getIntervalMillis(type);
                Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 48),
                        Base64DecryptUtils.decrypt(new byte[]{}, 41) + type +
                                HexDecryptUtils.decrypt(new byte[]{}, 136) + interval);
                sendDelayed(type, interval);
            } else {
                Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 152),
                        Base64DecryptUtils.decrypt(new byte[]{}, 68) + type);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 37),
                    Base64DecryptUtils.decrypt(new byte[]{}, 31) + msg.what);
            // A check message never uploads by itself; it only re-posts MSG_UPLOAD with a fixed
            // 1000 ms delay when the network is up.
            if (msg.what == MSG_CHECK) {
                boolean isConnected = NetworkUtils.isNetworkConnected();
                Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 211),
                        Base64DecryptUtils.decrypt(new byte[]{}, 174) + isConnected);
                if (isConnected) {
                    sendDelayed(MSG_UPLOAD, 1000L);
                }
                return;
            }
            EventUploader.uploadEvents();
        }

        /**
         * Removes every pending message and callback on this handler, of all types.
         */
        public void cancelAll() {
            removeCallbacksAndMessages(null);
        }

        /**
         * Removing first keeps at most one queued message per type, and the new delay replaces the
         * old one.
         */
        private void sendDelayed(int type, long delay) {
            removeMessages(type);
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 71),
                    Base64DecryptUtils.decrypt(new byte[]{}, 153) + type +
                            HexDecryptUtils.decrypt(new byte[]{}, 135) + delay);
            sendEmptyMessageDelayed(type, delay);
        }
    }
}
