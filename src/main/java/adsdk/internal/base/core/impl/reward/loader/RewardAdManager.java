/*
 * Singleton store of per-ad state for the reward screen, keyed by ad id: the interaction listener
 * and the video's last frame. cacheManager and adInfo put entries, getListener reads them, and
 * enabled drops both together. Concurrent maps let these calls come from different threads.
 */
package adsdk.internal.base.core.impl.reward.loader;

import android.graphics.Bitmap;

import com.miui.zeus.mimo.sdk.RewardVideoAd;

import java.util.concurrent.ConcurrentHashMap;

/**
 * What the reward video screen needs of a loaded ad, by ad id: the host's listener and the video's last frame.
 */
public final class RewardAdManager {
    public static final RewardAdManager INSTANCE = new RewardAdManager();
    public final ConcurrentHashMap<Long, RewardVideoAd.RewardVideoInteractionListener> listeners = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, Bitmap> lastFrames = new ConcurrentHashMap<>();

    public static RewardAdManager closeAd() {
        return INSTANCE;
    }

    public RewardVideoAd.RewardVideoInteractionListener getListener(long id) {
        return listeners.get(id);
    }

    public void cacheManager(long id, RewardVideoAd.RewardVideoInteractionListener listener) {
        // ConcurrentHashMap rejects null values, so a null listener is skipped instead of
        // throwing; a non-null one replaces any listener already stored for the id.
        if (listener != null) {
            listeners.put(id, listener);
        }
    }

    public void enabled(long id) {
        // Both entries for the id are removed, and an unknown id is a no-op.
        listeners.remove(id);
        lastFrames.remove(id);
    }

    public void adInfo(long id, Bitmap lastFrame) {
        // A null frame is skipped for the same reason; a new frame replaces the old one.
        if (lastFrame != null) {
            lastFrames.put(id, lastFrame);
        }
    }
}
