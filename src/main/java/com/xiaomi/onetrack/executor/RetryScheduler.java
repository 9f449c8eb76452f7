/*
 * Drives per-category uploads on a Handler looper. Each message's what is a category id that is
 * uploaded when the message arrives, and what 1000 marks a retry. scheduleTask queues category
 * messages, and a failed upload queues one retry message. retryWithBackoff then reuploads category
 * 2, doubling the delay on each failure and resetting it on success. currentDelay holds the shared
 * backoff state and is only changed in handleMessage on the looper thread. While a retry is
 * pending, scheduleTask queues nothing, so retries hold back normal uploads.
 */
package com.xiaomi.onetrack.executor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.config.OneTrackSwitch;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.async.AsyncExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 重试调度器
 * 按类别延时发送上传消息；上传失败时通过消息1000进行重试，重试间隔按指数递增，最大为20分钟。
 */
public class RetryScheduler extends Handler {
    private static final String TAG = null;

    private final int baseDelay = 1000;
    private final int idleDelay = 10000;
    private final int maxDelay = 20 * 60 * 1000;   // 重试逻辑最大的重试间隔
    /**
     * Stays at 10000 ms after construction or a successful retry.
     */
    private int currentDelay = idleDelay;           // 使用idle作为初始间隔
    private BroadcastReceiver receiver;

    private AtomicBoolean running = new AtomicBoolean(false);

    private static final int shortDelay = 5000;
    private static final int mediumDelay = 15000;
    private static final int maxDelayLimit = 1200000;

    /**
     * The connectivity receiver is registered during construction; a null AppContext context
     * leaves it unregistered.
     */
    public RetryScheduler(Looper looper) {
        super(looper);
        receiver = new ConnectivityReceiver(this);
        registerReceiver(AppContext.getContext());
    }

    /**
     * Static accessor that returns the scheduler's own running flag, so callers work on that same
     * AtomicBoolean.
     */
    public static AtomicBoolean getRunning(RetryScheduler scheduler) {
        return scheduler.running;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // When uploads are disallowed, the module is not ready or tracking is paused, the message
        // is dropped: nothing is uploaded and nothing is rescheduled.
        if (!OneTrackSwitch.isUploadAllowed() || !OneTrackSwitch.isModuleReady()
                || OneTrackSwitch.isPaused()) {
            Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 195),
                    Base64DecryptUtils.decrypt(new byte[]{}, 235) + OneTrackSwitch.isUploadAllowed()
                            + HexDecryptUtils.decrypt(new byte[]{}, 199)
                            + OneTrackSwitch.isModuleReady()
                            + Base64DecryptUtils.decrypt(new byte[]{}, 21)
                            + OneTrackSwitch.isPaused());
            return;
        }
        int what = msg.what;
        if (what == 1000) {
            retryWithBackoff();
        } else {
            // Any what other than 1000 is taken as a category id and uploaded within this call on
            // the looper thread.
            boolean success = UploadScheduler.getInstance().uploadCategory(what);
            Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 140),
                    HexDecryptUtils.decrypt(new byte[]{}, 155) + success
                            + HexDecryptUtils.decrypt(new byte[]{}, 31) + what);
            if (!success) {
                Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 14),
                        Base64DecryptUtils.decrypt(new byte[]{}, 11));

                if (!hasMessages(1000)) {
                    // 避免重复调度重试
                    sendEmptyMessageDelayed(1000, currentDelay);
                    Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 208),
                            Base64DecryptUtils.decrypt(new byte[]{}, 7) + currentDelay);
                }
            }
        }
    }

    private void retryWithBackoff() {
        // Retries always upload category 2, whichever category failed first.
        boolean success = UploadScheduler.getInstance().uploadCategory(2);
        if (success) {
            // 重试成功则复位间隔
            currentDelay = idleDelay;
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 180),
                    HexDecryptUtils.decrypt(new byte[]{}, 17));
        } else {
            // 重试失败则增加间隔
            removeMessages(1000);

            // Trace from 10000 ms: 20000, 40000, 80000, 160000, 320000, 640000, then 1280000,
            // which clamps to 1200000.
            currentDelay *= 2;
            if (currentDelay > maxDelay) {
                currentDelay = maxDelay;
            }
            Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 83),
                    Base64DecryptUtils.decrypt(new byte[]{}, 111) + currentDelay);
            // Rescheduling keeps the retry chain going until an upload succeeds, and the earlier
            // removeMessages keeps at most one retry queued.
            sendEmptyMessageDelayed(1000, currentDelay);
        }
    }

    /**
     * 调度指定类别的上传消息；重试消息存在时不调度。
     * resetFailCount为true时移除等待中的消息并立即发送。
     * */
    public void scheduleTask(int what, boolean resetFailCount) {
        // A pending retry blocks every category request, including forced ones with resetFailCount
        // set.
        if (hasMessages(1000)) {
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 106),
                    HexDecryptUtils.decrypt(new byte[]{}, 243) + what);
            return;
        }
        if (resetFailCount) {
            // 等待中的消息需要重置
            removeMessages(what);
        }
        if (!hasMessages(what)) {
            // Forced scheduling sends with zero delay; otherwise the interval for the category
            // comes from OneTrackSwitch.
            long interval = resetFailCount ? 0 : OneTrackSwitch.getIntervalMillis(what);
            Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 82),
                    HexDecryptUtils.decrypt(new byte[]{}, 80) + what
                            + Base64DecryptUtils.decrypt(new byte[]{}, 185) + interval);
            scheduleMessage(what, interval);
        }
    }

    private void registerReceiver(Context context) {
        if (context == null) {
            return;
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Base64DecryptUtils.decrypt(new byte[]{}, 79));
            // Passing this handler makes the receiver's onReceive run on this handler's looper,
            // and the null permission lets any sender deliver the broadcast.
            context.registerReceiver(receiver, filter, null, this);
        } catch (Exception e) {
            Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 201),
                    Base64DecryptUtils.decrypt(new byte[]{}, 137) + e);
        }
    }

    private void scheduleMessage(int when, long delay) {
        // Removing first leaves one pending message per category, replacing any earlier delay.
        removeMessages(when);
        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 51),
                HexDecryptUtils.decrypt(new byte[]{}, 94) + when
                        + Base64DecryptUtils.decrypt(new byte[]{}, 199) + delay);
        sendEmptyMessageDelayed(when, delay);
    }

    public void start() {
        // Hands an InitTask bound to this scheduler to AsyncExecutor, and start returns without
        // waiting for it.
        AsyncExecutor.execute(new InitTask(this));
    }

}
