/*
 * Static switches that gate uploading. Upload permission needs both identifiers and an unset
 * device flag, and readiness is simply network connectivity. The upload interval for a priority
 * comes from the remote interval map. A shared pause flag can be set and read from any thread.
 */
package com.xiaomi.onetrack.config;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.Logger2;

public class OneTrackSwitch {
    private static String tag = HexDecryptUtils.decrypt(new byte[]{}, 8);
    private static volatile boolean enabled = true;
    private static volatile boolean paused = false;

    public static boolean isUploadAllowed() {
        try {
            // Both identifiers must be present and the flag must not be set
            String[] identifiers = com.xiaomi.onetrack.crypto.ConfigManager.getInstance().getIdentifiers();
            // An identifier array that is null or shorter than two throws here, and the catch
            // turns that into false.
            boolean hasIdentifiers = !TextUtils.isEmpty(identifiers[0])
                    && !TextUtils.isEmpty(identifiers[1]);
            boolean flagged = DeviceInfo.checkFlag(tag);
            boolean allowed = hasIdentifiers && !flagged;
            return allowed;
        } catch (Exception e) {
            Logger2.log(tag, HexDecryptUtils.decrypt(new byte[]{}, 120), e);
            return false;
        }
    }

    public static boolean isModuleReady() {
        return com.xiaomi.onetrack.http.NetworkUtils.isNetworkConnected();
    }

    public static int getIntervalMillis(int priority) {
        // In debug mode return 0 so uploads are not delayed.
        if (Logger2.debugEnabled) {
            Logger2.log(tag, HexDecryptUtils.decrypt(new byte[]{}, 230));
            return 0;
        }
        int interval = 60 * 1000;
        try {
            // The map is keyed by priority plus one, so priority 2 reads key 3; a missing entry
            // unboxes null, throws, and leaves the 60 000 ms default.
            interval = RemoteConfigManager.getIntervalMap().get(priority + 1);
        } catch (Exception e) {
        }
        Logger2.log(tag, Base64DecryptUtils.decrypt(new byte[]{}, 155) + interval);
        return interval;
    }

    public static synchronized void setPaused(boolean paused) {
        OneTrackSwitch.paused = paused;
    }

    public synchronized static boolean isPaused() {
        return OneTrackSwitch.paused;
    }
}
