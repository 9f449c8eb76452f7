package app.cache.local.stats.events;

import android.app.Activity;
import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.base.IBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import app.cache.common.util.store.AdSlot;
import app.cache.common.util.store.Logger2;
import app.cache.common.util.store.PrefsStore;
import app.cache.local.stats.StartupTracker;
import app.cache.local.stats.config.TrackerConfig;
import app.cache.local.stats.upload.AdEvent2Sender;

public class AdEvent2 {
    public static AdEvent2 cacheManager;
    public Context closeAd;
    public long enabled = 0L;
    public long adInfo = 0L;

    public static AdEvent2 getInstance() {
        if (cacheManager == null) {
            cacheManager = new AdEvent2();
        }
        return cacheManager;
    }

    public void refreshTimes() {
        adInfo = AdSlot.getInstance().now().getTime();
        if (this.enabled == 0) {
            this.enabled = AdSlot.getInstance().now().getTime();
        }
    }

    public void saveString(String value) {
        PrefsStore.putString(Base64DecryptUtils.decrypt(new byte[]{}, 19), value);
    }

    public final boolean tryReport(String eventName, Map<String, Object> params) {
        if (!AssetDownloadCallback.getInstance().isAvailable(eventName)) {
            return false;
        }
        AdEvent2Sender.getInstance().send(eventName, params);
        return true;
    }

    public void flushReports() {
        DeviceInfo.getInstance().flush();
    }

    public void init(Context ctx) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 71), HexDecryptUtils.decrypt(new byte[]{}, 208));
        this.closeAd = ctx;
        try {
            TrackerConfig.getInstance().setValue(HexDecryptUtils.decrypt(new byte[]{}, 147), 0);
            AssetDownloadCallback.getInstance().init();
            AdSlot.getInstance().init();
            AdEvent2Sender.getInstance().init(ctx);
            StartupTracker.getInstance().trackStart();
            AppHolder.getInstance().load();
            DeviceInfo.getInstance().start();
            TrackerConfig.getInstance().flush();
            TrackerConfig.getInstance().refresh();
        } catch (Throwable t) {
            t.printStackTrace();
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 143), HexDecryptUtils.decrypt(new byte[]{}, 5) + t);
        }
    }

    public String getTimeoutKey() {
        long last = PrefsStore.getLong(Base64DecryptUtils.decrypt(new byte[]{}, 170), 0L);
        // one day in milliseconds
        if ((AdSlot.getInstance().now().getTime() - last) >= 86400000L) {
            return HexDecryptUtils.decrypt(new byte[]{}, 31);
        }
        return Base64DecryptUtils.decrypt(new byte[]{}, 235);
    }

    public void saveFirstLaunchTime() {
        long existing = PrefsStore.getLong(Base64DecryptUtils.decrypt(new byte[]{}, 71), 0L);
        if (existing == 0) {
            PrefsStore.putLong(Base64DecryptUtils.decrypt(new byte[]{}, 155), AdSlot.getInstance().now().getTime());
        }
    }

    public void setSession(String timeout1) {
        TrackerConfig.getInstance().setSession(timeout1);
    }

    public void addParams(Map<String, Object> map) {
        TrackerConfig.getInstance().addParams(map);
    }

    public synchronized void track(final String type, Map<String, Object> params) {
        try {
            if (checkBlocked(type, params)) {
                return;
            }
            Map<String, Object> eventData = params;
            if (params == null) {
                eventData = new HashMap<>();
            }
            if (HexDecryptUtils.decrypt(new byte[]{}, 247).equals(type) || HexDecryptUtils.decrypt(new byte[]{}, 191).equals(type)) {
                eventData.putAll(TrackerConfig.getInstance().getEvents(type, 0));
            }
            fillParams(type, eventData);
            AppHolder.getInstance().put(type, eventData);
            if (!tryReport(type, eventData)) {
                AdEvent2Sender.getInstance().report(type, new JSONObject(eventData).toString());
            }
            if (AdEvent2Sender.getInstance().getCount() >= 30) {
                AdEvent2Sender.getInstance().upload();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void flushEvents() {
        TrackerConfig.getInstance().flushEvents();
    }

    public void onActivityResumed(Activity activity) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 89), HexDecryptUtils.decrypt(new byte[]{}, 164) + activity.getLocalClassName());
        if ((activity instanceof IBase) && this.enabled == 0) {
            this.enabled = AdSlot.getInstance().now().getTime();
        }
    }

    public void fillParams(final String type, Map<String, Object> map) {
        map.put(HexDecryptUtils.decrypt(new byte[]{}, 234), type);
        map.put(HexDecryptUtils.decrypt(new byte[]{}, 179), Long.valueOf(AdSlot.getInstance().now().getTime()));
        map.put(Base64DecryptUtils.decrypt(new byte[]{}, 126), UUID.randomUUID().toString());
        map.put(HexDecryptUtils.decrypt(new byte[]{}, 172), TrackerConfig.getInstance().getSession(Base64DecryptUtils.decrypt(new byte[]{}, 161), 1));
        map.put(Base64DecryptUtils.decrypt(new byte[]{}, 222), TrackerConfig.getInstance().getSession(HexDecryptUtils.decrypt(new byte[]{}, 114), 1));
        map.put(HexDecryptUtils.decrypt(new byte[]{}, 83), Integer.valueOf(AdSlot.getInstance().ready ? 1 : 0));
        map.put(Base64DecryptUtils.decrypt(new byte[]{}, 111), PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 66), ""));
        map.put(Base64DecryptUtils.decrypt(new byte[]{}, 104), AdSlot.getInstance().getSlotId());
        HashMap extra = TrackerConfig.getInstance().params;
        if (extra != null && extra.size() > 0) {
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 80), HexDecryptUtils.decrypt(new byte[]{}, 134) + extra);
            map.putAll(extra);
        }
    }

    public void report(int adType, String sceneId, String reason) {
        HashMap<String, Object> refresh = AppHolder.getInstance().buildEvent(adType, sceneId, reason);
        track(Base64DecryptUtils.decrypt(new byte[]{}, 62), refresh);
    }

    public boolean checkBlocked(final String type, final Map<String, Object> param) {
        if (TrackerConfig.getInstance().getLevel() == 0) {
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 6), HexDecryptUtils.decrypt(new byte[]{}, 208));
            return true;
        }
        String lastType = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 135), "");
        boolean blocked = HexDecryptUtils.decrypt(new byte[]{}, 103).equals(lastType) && !AssetDownloadCallback.getInstance().isBlocked(type);
        if (!blocked) {
            final int index = AssetDownloadCallback.getInstance().findSlot(type);
            if (index != -1) {
                Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 175), HexDecryptUtils.decrypt(new byte[]{}, 147) + type + Base64DecryptUtils.decrypt(new byte[]{}, 132) + param);
                AssetDownloadCallback.getInstance().handle(index, type, param);
                return true;
            }
            return false;
        }
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 143), type + HexDecryptUtils.decrypt(new byte[]{}, 184) + lastType + HexDecryptUtils.decrypt(new byte[]{}, 5));
        return true;
    }

    public void onActivityPaused(Activity activity) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 156), Base64DecryptUtils.decrypt(new byte[]{}, 226) + activity.getLocalClassName());
        if (activity instanceof IBase) {
            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 122), HexDecryptUtils.decrypt(new byte[]{}, 127) + this.enabled);
            synchronized (this) {
                long j = this.enabled;
                if (j > 0) {
                    int t = (int) (AdSlot.getInstance().now().getTime() - j);
                    this.enabled = 0L;
                    if (t > 0) {
                        AppHolder.getInstance().addDuration(t);
                    }
                }
            }
            AdEvent2Sender.getInstance().upload();
        }
    }

    public void updateSettings(final String key, HashMap<String, String> config) {
        TrackerConfig.getInstance().updateSettings(key, config);
    }
}
