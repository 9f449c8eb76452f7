/*
 * Starts the receiver's scheduler and, when the network is connected, queues upload messages for
 * categories 0, 1 and 2 using their configured intervals.
 */
package com.xiaomi.onetrack.executor;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.config.OneTrackSwitch;
import com.xiaomi.onetrack.http.NetworkUtils;
import com.xiaomi.onetrack.util.Logger2;

public class SchedulerTask implements Runnable {
    public final ConnectivityReceiver receiver;

    public SchedulerTask(ConnectivityReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // start runs before the network check, so it happens even when offline.
        receiver.scheduler.start();

        try {
            boolean available = NetworkUtils.isNetworkConnected();
            Logger2.log(HexDecryptUtils.decrypt(new byte[]{0x53,0x23,0x4f,0x20,0x41,0x25,0x71,0x18,0x75,0x10,0x62}, 0x6),
                    Base64DecryptUtils.decrypt(new byte[]{}, 241)
                            + available);
            if (available) {
                // 网络可用时为类别0、1、2安排尚未排队的上传消息
                for (int i : new int[]{
                        0,
                        1,
                        2,
                }) {
                    int delay = OneTrackSwitch.getIntervalMillis(i);
                    // Messages already queued keep their original delay; unlike scheduleTask, a
                    // pending retry does not block these.
                    if (!receiver.scheduler.hasMessages(i)) {
                        receiver.scheduler.sendEmptyMessageDelayed(i, delay);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from the network check or from queuing are only logged.
            Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 212),
                    Base64DecryptUtils.decrypt(new byte[]{}, 21) + e);
        }
    }
}
