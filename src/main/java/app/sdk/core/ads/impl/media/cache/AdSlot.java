/*
 * Downloads media for a path, keeps it in a disk cache and tells registered listeners how each
 * download ended. requestAd records the path in cacheManager and hands it to the VideoDownloader,
 * together with a key from AbstractApiRequest.keyOf. The downloader reports back through the
 * AdEvent2 callback registered in the constructor. That callback clears the path, verifies it
 * through AbstractApiRequest and passes success or failure to every AppHolder. getCachePath is a
 * separate synchronous lookup that can also cache on the calling thread.
 */
package app.sdk.core.ads.impl.media.cache;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.server.cache.MsaDiskLruCacheProxyService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.sdk.core.ads.impl.util.AppContextProvider;
import app.sdk.core.ads.impl.util.Logger3;
import app.sdk.core.ads.impl.util.TaskExecutors;

/**
 * 管理素材的下载与缓存，并把结果通知给监听者
 */
public class AdSlot {

    /**
     * 监听者集合
     */
    public CopyOnWriteArraySet<AppHolder> adInfo;
    /**
     * Builds cache requests, computes keys, looks up cached paths and verifies finished downloads.
     */
    public AbstractApiRequest closeAd;
    /**
     * Performs the actual loads and reports each result to the cache callback.
     */
    public VideoDownloader enabled;
    /**
     * 正在下载的路径，防止重复请求
     */
    public List<String> cacheManager;


    public AdSlot(AbstractApiRequest apiRequest, VideoDownloader holder) {
        closeAd = apiRequest;
        enabled = holder;
        cacheManager = new ArrayList<>();
        adInfo = new CopyOnWriteArraySet<>();

        // Field initializers run before the constructor body, so cache is already assigned when it
        // is registered here.
        enabled.register(cache);
    }

    public AdEvent2 cache = new AdEvent2() {
        @Override
        public void onDownloadFinished(String path, boolean isVideo) {
            // cache() only queues work on the executor, so the verification below can run before
            // that caching finishes.
            if (isVideo) {
                cache(path);
            }

            // The path is removed before listeners are notified, so a listener that requests the
            // same path again is not dropped by the duplicate check in requestAd.
            getCacheManager(AdSlot.this).remove(path);
            // 校验通过则通知成功，否则通知失败
            if (getCloseAd(AdSlot.this).verify(path, true)) {
                succeedOf(AdSlot.this, path);
            } else {
                failOf(AdSlot.this, path);
            }
        }

        @Override
        public void onDownloadFailed(String path, int code) {
            getCacheManager(AdSlot.this).remove(path);

            // The verify result is ignored here, and failure is reported to listeners whatever it
            // returns.
            getCloseAd(AdSlot.this).verify(path, false);

            failOf(AdSlot.this, path);
        }
    };

    /**
     * Static accessors used by the anonymous callback and Runnable to reach this slot's state.
     */
    public static AbstractApiRequest getCloseAd(AdSlot slot) {
        return slot.closeAd;
    }

    public static List getCacheManager(AdSlot slot) {
        return slot.cacheManager;
    }

    public static void cacheOf(AdSlot slot, String path) {
        slot.cache(path);
    }

    public static void failOf(AdSlot slot, String path) {
        slot.notifyFailed(path);
    }

    public static void succeedOf(AdSlot slot, String path) {
        slot.notifySuccess(path);
    }

    /**
     * Runs in the background and only logs the outcome, treating a result of 0 as success; any
     * Throwable is caught and logged so the failure never reaches the executor thread.
     */
    public final void cache(final String path) {
        TaskExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int result = new MsaDiskLruCacheProxyService(AppContextProvider.getContext())
                            .a(getCloseAd(AdSlot.this).buildRequest(path));
                    if (result == 0) {
                        Logger3.logMessage(HexDecryptUtils.decrypt(new byte[]{}, 86),
                                HexDecryptUtils.decrypt(new byte[]{}, 131));
                    } else {
                        Logger3.logMessage(HexDecryptUtils.decrypt(new byte[]{}, 166),
                                HexDecryptUtils.decrypt(new byte[]{}, 195) + result);
                    }
                } catch (Throwable ex) {
                    Logger3.logMessage(HexDecryptUtils.decrypt(new byte[]{}, 125),
                            Base64DecryptUtils.decrypt(new byte[]{}, 210) + ex.getMessage());
                }
            }
        });
    }

    /**
     * 获取缓存路径，如果返回空，表明文件未缓存。
     */
    public String getCachePath(String path, boolean cacheIt) {
        // A null or empty path returns null without touching the cache.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // A path that is already cached is returned at once, and cacheIt is ignored.
        String str = closeAd.getCachedPath(path);
        if (str != null) {
            Logger3.logMessage(HexDecryptUtils.decrypt(new byte[]{}, 239),
                    HexDecryptUtils.decrypt(new byte[]{}, 67));
            return str;
        }
        if (cacheIt) {
            //如果没有缓存，就立即缓存
            try {
                MsaDiskLruCacheProxyService service = new MsaDiskLruCacheProxyService(AppContextProvider.getContext());
                // Unlike cache(), this call runs on the caller's thread, so the caller waits for
                // it.
                int r = service.b(closeAd.buildRequest(path));
                if (r == 0) {
                    Logger3.logMessage(Base64DecryptUtils.decrypt(new byte[]{}, 67),
                            Base64DecryptUtils.decrypt(new byte[]{}, 248));
                    closeAd.keyOf(path);
                    closeAd.verify(path, true);
                } else {
                    Logger3.logMessage(HexDecryptUtils.decrypt(new byte[]{}, 143),
                            Base64DecryptUtils.decrypt(new byte[]{}, 228) + r);
                }
            } catch (Throwable ex) {
                Logger3.logMessage(HexDecryptUtils.decrypt(new byte[]{}, 106),
                        HexDecryptUtils.decrypt(new byte[]{}, 52) + ex.getMessage());
            }
        }
        // A second lookup returns the path if it is cached now, or null if caching failed or
        // cacheIt was false.
        return closeAd.getCachedPath(path);
    }

    /**
     * 添加同步的广告监听
     */
    public synchronized void addListener(AppHolder adContract) {
        // A set ignores duplicates, so adding the same listener twice still gives one notification
        // per event.
        adInfo.add(adContract);
    }

    /**
     * 同步移除广告监听
     */
    public synchronized void removeListener(AppHolder adContract) {
        adInfo.remove(adContract);
    }

    /**
     * 通知成功
     */
    public final synchronized void notifySuccess(String path) {
        Logger3.logFormat(HexDecryptUtils.decrypt(new byte[]{}, 251), new Object[0]);
        // Iteration runs over a snapshot while this slot's monitor is held, so a listener may
        // remove itself during its callback without an exception.
        for (AppHolder item : adInfo) {
            // The set accepts null elements, so nulls are skipped here.
            if (item == null) continue;
            item.onSuccess(path);
        }
    }

    /**
     * 通知失败
     */
    public final synchronized void notifyFailed(String path) {
        Logger3.logEvent(HexDecryptUtils.decrypt(new byte[]{}, 255),
                Base64DecryptUtils.decrypt(new byte[]{}, 46) + path);
        for (AppHolder item : adInfo) {
            if (item == null) continue;
            item.onFailed(path);
        }
    }

    public interface AppHolder {

        void onSuccess(String path);

        void onFailed(String path);

    }

    /**
     * Same as requestAd with immediate set to false.
     */
    public void loadAd(String path, boolean autoVideoCache) {
        requestAd(path, autoVideoCache, false);
    }

    public void requestAd(String path, boolean autoVideoCache, boolean immediate) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The path stays in this list until the callback fires, so a repeat request during a
        // download is ignored and its outcome reaches the caller only through listeners.
        if (cacheManager.contains(path)) {
            return;
        }
        cacheManager.add(path);
        Logger3.logFormat(HexDecryptUtils.decrypt(new byte[]{}, 9), new Object[0]);
        enabled.load(path, closeAd.keyOf(path), autoVideoCache, immediate);
    }

}
