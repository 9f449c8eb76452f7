/*
 * Loads one rewarded video ad for a position and later starts the activity that plays it. load
 * sends an AdRequest whose listener passes the returned list to handleAds, which runs on a
 * background executor. handleAds takes the first ad, records its template type, hands its DSP
 * weight to the load listener by reflection and calls loadAssets. loadAssets resolves the asset
 * image, icon, screenshots and video from the downloader's local cache and starts downloads for
 * misses; AssetDownloadCallback updates the four readiness flags as downloads finish. Once all
 * four flags hold, checkReady stores a video frame with RewardAdManager and posts success to the
 * main thread, and show can then launch playback.
 */
package adsdk.internal.base.core.impl.reward.loader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.ad.reward.RewardTemplateType;
import com.miui.zeus.mimo.sdk.ad.reward.RewardVideoAdActivity;
import com.miui.zeus.mimo.sdk.ad.reward.RewardVideoAdActivityNew;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import adsdk.internal.base.core.impl.store.AdEvent2;
import adsdk.internal.base.core.impl.utils.AdExecutors;
import adsdk.internal.base.core.impl.utils.AdSource;
import adsdk.internal.base.core.impl.utils.LogId;
import adsdk.internal.base.core.impl.utils.MainThread;
import adsdk.internal.base.core.impl.utils.error.AdResult;
import adsdk.internal.base.core.impl.utils.file.FileHelper;
import adsdk.internal.base.core.impl.server.AdRequestListener;
import adsdk.internal.base.core.impl.server.api.AdServer;
import adsdk.internal.base.core.impl.server.request.AdRequest;
import adsdk.internal.base.core.impl.server.resource.DownloaderFactory;
import adsdk.internal.base.core.impl.server.resource.ResourceDownloader;

public class HttpResponse {

    /**
     * Built by prepareIntent on each show call and then started by show.
     */
    public Intent intent;
    //图片是否缓存完成
    public boolean cache = false;
    //视频是否缓存完成
    public boolean failureCount = false;
    //应用图片是否缓存完成
    public boolean imageReady = false;
    /**
     * The ad being loaded or shown. loadAssets sets it, and show, release, checkReady and the
     * download callback read it; show refuses to run while it is null.
     */
    public BaseAdInfo closeAd;
    /**
     * Listener passed to load. Each notify path checks it for null before calling it.
     */
    public RewardVideoAd.RewardVideoLoadListener cacheManager;
    //应用截图是否缓存完成
    public boolean pending = false;
    /**
     * Screenshot URL to "download finished", for screenshots that missed the cache only. The entry
     * starts false and becomes true on either success or failure; allScreenshotsReady reads these
     * values.
     */
    public final Map<String, Boolean> busy = new HashMap<>();
    /**
     * Screenshot URL to "downloaded successfully", again only for cache misses; anyFrameBusy reads
     * these values.
     */
    public final Map<String, Boolean> frameBitmap = new HashMap<>();
    /**
     * Screenshot URL to local path, filled from cache hits and successful downloads, then handed
     * to the ad as its screenshot paths.
     */
    public final Map<String, String> adKey = new HashMap<>();
    /**
     * Serves two roles: closeAd(url, flag) looks up a cached local path and returns empty on a
     * miss, while adKey(url, flag) starts a download.
     */
    public ResourceDownloader enabled = DownloaderFactory.getDownloader();
    /**
     * Template type of the current ad. handleAds sets it before loadAssets, which calls methods on
     * it.
     */
    public RewardTemplateType rootView;
    /**
     * Download listener registered with the downloader. It is created on the first cache miss and
     * reset to null after a failure that ends the load, so the next miss registers a fresh one.
     */
    public AssetDownloadCallback adInfo;

    /**
     * Needs both a loaded ad and an activity; if either is missing it logs which one and returns.
     * Otherwise it sets the launch activity, reports an event, builds the intent, binds the
     * interaction listener to the ad id and starts the activity. Any exception is logged and not
     * rethrown.
     */
    public void show(Activity activity, RewardVideoAd.RewardVideoInteractionListener rewardVideoInteractionListener) {
        try {
            if (closeAd == null || activity == null) {
                LogId.logError(HexDecryptUtils.decrypt(new byte[]{}, 176), Base64DecryptUtils.decrypt(new byte[]{}, 123) + (closeAd == null) + HexDecryptUtils.decrypt(new byte[]{}, 212) + (activity == null));
                return;
            }

            LogId.logDebug(HexDecryptUtils.decrypt(new byte[]{}, 202), Base64DecryptUtils.decrypt(new byte[]{}, 237));
            closeAd.setLaunchActivity(activity);
            AdEvent2.enabled(closeAd.getId(), closeAd);
            prepareIntent(activity);
            // The listener is stored again only when it differs from the one already registered
            // for this ad id.
            if (RewardAdManager.closeAd().getListener(closeAd.getId()) != rewardVideoInteractionListener) {
                RewardAdManager.closeAd().cacheManager(closeAd.getId(), rewardVideoInteractionListener);
            }

            activity.startActivity(intent);
        } catch (Exception e) {
            LogId.logException(HexDecryptUtils.decrypt(new byte[]{}, 122), HexDecryptUtils.decrypt(new byte[]{}, 79), e);
        }

    }

    /**
     * Drops this ad's entry from RewardAdManager by id; does nothing if no ad was loaded.
     */
    public void release() {
        if (closeAd != null) {
            RewardAdManager.closeAd().enabled(closeAd.getId());
        }

    }

    /**
     * Requires closeAd to be set. When AdSource.getAdKey accepts the ad's template type, the newer
     * activity class is used, otherwise the older one. The ad id is added as a long extra in both
     * cases.
     */
    public final void prepareIntent(Activity activity) {
        if (AdSource.getAdKey(closeAd.getTemplateType())) {
            intent = new Intent(activity, RewardVideoAdActivityNew.class);
        } else {
            intent = new Intent(activity, RewardVideoAdActivity.class);
        }

        Intent launchIntent = intent;
        long id = closeAd.getId();
        launchIntent.putExtra(HexDecryptUtils.decrypt(new byte[]{}, 202), id);
    }

    /**
     * Static accessors from here on let the anonymous runnables and the inner callback reach this
     * instance; each one only reads a field, writes a field or forwards a call. Setters return the
     * value they assigned.
     */
    public static void notifyFailedOf(HttpResponse httpResponse, AdResult AdResult) {
        httpResponse.notifyFailed(AdResult);
    }

    public static boolean setVideoReady(HttpResponse HttpResponse, boolean value) {
        return HttpResponse.failureCount = value;
    }

    public static boolean setImageReady(HttpResponse HttpResponse, boolean value) {
        return HttpResponse.imageReady = value;
    }

    public static BaseAdInfo closeAdOf(HttpResponse HttpResponse) {
        return HttpResponse.closeAd;
    }

    public static boolean setCacheReady(HttpResponse HttpResponse, boolean value) {
        return HttpResponse.cache = value;
    }

    public static Map adKeyOf(HttpResponse HttpResponse) {
        return HttpResponse.adKey;
    }

    public static Map busyOf(HttpResponse HttpResponse) {
        return HttpResponse.busy;
    }

    public static boolean setPending(HttpResponse HttpResponse, boolean value) {
        return HttpResponse.pending = value;
    }

    public static void applyDspWeightOf(HttpResponse HttpResponse, BaseAdInfo BaseAdInfo) {
        HttpResponse.applyDspWeight(BaseAdInfo);
    }

    public static void loadAssetsOf(HttpResponse HttpResponse, BaseAdInfo BaseAdInfo) {
        HttpResponse.loadAssets(BaseAdInfo);
    }

    public static void postFailureOf(HttpResponse HttpResponse, AdResult AdResult) {
        HttpResponse.postFailure(AdResult);
    }

    public static boolean anyFrameBusyOf(HttpResponse httpResponse) {
        return httpResponse.anyFrameBusy();
    }

    public static void checkReadyOf(HttpResponse httpResponse) {
        httpResponse.checkReady();
    }

    public static RewardVideoAd.RewardVideoLoadListener loadListenerOf(HttpResponse httpResponse) {
        return httpResponse.cacheManager;
    }

    public static RewardTemplateType setTemplateType(HttpResponse HttpResponse, RewardTemplateType type) {
        return HttpResponse.rootView = type;
    }

    public static AssetDownloadCallback setAssetCallback(HttpResponse HttpResponse, AssetDownloadCallback callback) {
        return HttpResponse.adInfo = callback;
    }

    public static void handleAdsOf(HttpResponse httpResponse, List list) {
        httpResponse.handleAds(list);
    }

    public static void notifySuccessOf(HttpResponse httpResponse) {
        httpResponse.notifySuccess();
    }

    public static boolean allScreenshotsReadyOf(HttpResponse httpResponse) {
        return httpResponse.allScreenshotsReady();
    }

    public static Map frameBitmapOf(HttpResponse HttpResponse) {
        return HttpResponse.frameBitmap;
    }

    public static boolean pendingOf(HttpResponse HttpResponse) {
        return HttpResponse.pending;
    }

    public static ResourceDownloader enabledOf(HttpResponse HttpResponse) {
        return HttpResponse.enabled;
    }

    /**
     * Registers the shared callback with the downloader only if none exists yet, then starts the
     * download. The cache flag is passed through exactly as the ad provided it.
     */
    public final void getAdKey(String url, boolean useMsaDiskLruCache) {
        if (adInfo == null) {
            AssetDownloadCallback callback = new AssetDownloadCallback();
            adInfo = callback;
            enabled.setTemplateType(callback);
        }

        enabled.adKey(url, useMsaDiskLruCache);
    }

    /**
     * Resets the image, video and icon flags before sending the request. The listener passes
     * server success to handleAds and server failure to notifyFailed.
     */
    public void load(String positionId, RewardVideoAd.RewardVideoLoadListener rewardVideoLoadListener) {
        cacheManager = rewardVideoLoadListener;
        cache = false;
        failureCount = false;
        imageReady = false;
        AdRequest request = new AdRequest();
        request.type = 1;
        request.closeAd = positionId;
        request.adInfo = String.valueOf(0);
        request.cache = new AdRequestListener() {
            @Override
            public void onAdsLoaded(List<BaseAdInfo> list) {
                handleAdsOf(HttpResponse.this, list);
            }

            @Override
            public void onFailure(AdResult AdResult) {
                // The failure is reported directly on the thread the server calls back on, without
                // posting to the main thread.
                notifyFailedOf(HttpResponse.this, AdResult);
            }
        };
        AdServer.getInstance().requestAds(request);
    }

    /**
     * A null or empty list, or a null first element, fails with ERROR_2001; any ads after the
     * first are ignored. The listener calls made here, including onAdRequestSuccess, run on the
     * executor thread.
     */
    public final void handleAds(final List<BaseAdInfo> ads) {
        AdExecutors.executor.submit(new Runnable() {
            public void run() {
                if (ads != null && ads.size() > 0) {
                    BaseAdInfo info = (BaseAdInfo) ads.get(0);
                    if (info == null) {
                        notifyFailedOf(HttpResponse.this, new AdResult(MimoAdError.ERROR_2001));
                        return;
                    }

                    if (loadListenerOf(HttpResponse.this) != null) {
                        LogId.logDebug(Base64DecryptUtils.decrypt(new byte[]{}, 191), Base64DecryptUtils.decrypt(new byte[]{}, 105));
                        loadListenerOf(HttpResponse.this).onAdRequestSuccess();
                    }

                    // rootView must be set first, because loadAssets calls
                    // isNeedDownloadAppIconResource on it.
                    setTemplateType(HttpResponse.this, RewardTemplateType.typeOf(info));
                    AdEvent2.enabled(info.getId(), info);
                    applyDspWeightOf(HttpResponse.this, info);
                    loadAssetsOf(HttpResponse.this, info);
                } else {
                    notifyFailedOf(HttpResponse.this, new AdResult(MimoAdError.ERROR_2001));
                }

            }
        });
    }

    /**
     * Each resource follows the same rule: an empty URL counts as ready, a cache hit stores the
     * local path on the ad and marks it ready, and a miss starts a download while the flag keeps
     * its value. checkReady at the end means an ad whose files are all cached reports success
     * right away.
     */
    public final void loadAssets(BaseAdInfo info) {
        closeAd = info;
        String assetImageUrl = info.getAssetImageUrl();
        String localPath;
        if (!TextUtils.isEmpty(assetImageUrl)) {
            localPath = enabled.closeAd(assetImageUrl, info.isUseMsaDiskLruCache());
            if (TextUtils.isEmpty(localPath)) {
                LogId.logInfo(Base64DecryptUtils.decrypt(new byte[]{}, 250), new Object[0]);
                getAdKey(assetImageUrl, info.isUseMsaDiskLruCache());
            } else {
                LogId.logInfo(HexDecryptUtils.decrypt(new byte[]{}, 186), new Object[0]);
                info.setImgLocalPath(localPath);
                cache = true;
            }
        } else {
            cache = true;
        }

        // The icon is treated as ready without looking at its URL when the template passes
        // AdSource.getAdKey and the template type says no icon download is needed.
        if (AdSource.getAdKey(closeAd.getTemplateType()) && !rootView.isNeedDownloadAppIconResource()) {
            imageReady = true;
        } else {
            String iconUrl = info.getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                String iconPath = enabled.closeAd(iconUrl, info.isUseMsaDiskLruCache());
                if (TextUtils.isEmpty(iconPath)) {
                    LogId.logInfo(Base64DecryptUtils.decrypt(new byte[]{}, 56), new Object[0]);
                    getAdKey(iconUrl, info.isUseMsaDiskLruCache());
                } else {
                    LogId.logInfo(HexDecryptUtils.decrypt(new byte[]{}, 114), new Object[0]);
                    info.setIconLocalPath(iconPath);
                    imageReady = true;
                }
            } else {
                imageReady = true;
            }
        }

        // Screenshots are tracked only for TEMPLATE_6 and its horizontal variant among templates
        // that pass AdSource.getAdKey. Every other ad marks screenshots ready at once.
        if (AdSource.getAdKey(closeAd.getTemplateType())) {
            RewardTemplateType templateType = rootView;
            if (templateType == RewardTemplateType.TEMPLATE_6 || templateType == RewardTemplateType.TEMPLATE_6_HORIZONTAL) {
                // Clearing the maps keeps URLs from an earlier load out of the readiness checks.
                frameBitmap.clear();
                busy.clear();
                adKey.clear();

                // Example: with three screenshots where u1 and u2 are cached and u3 misses, adKey
                // holds two paths and busy becomes {u3:false}. allScreenshotsReady is then false,
                // and the callback sets pending once u3 finishes. Empty URLs are skipped entirely.
                for (String screenshotUrl : info.getAppScreenshotUrls()) {
                    if (!TextUtils.isEmpty(screenshotUrl)) {
                        String screenshotPath = enabled.closeAd(screenshotUrl, info.isUseMsaDiskLruCache());
                        if (TextUtils.isEmpty(screenshotPath)) {
                            frameBitmap.put(screenshotUrl, false);
                            busy.put(screenshotUrl, false);
                            LogId.logInfo(Base64DecryptUtils.decrypt(new byte[]{}, 245), new Object[0]);
                            getAdKey(screenshotUrl, info.isUseMsaDiskLruCache());
                        } else {
                            LogId.logInfo(Base64DecryptUtils.decrypt(new byte[]{}, 55), new Object[0]);
                            adKey.put(screenshotUrl, screenshotPath);
                        }
                    }
                }

                // If every screenshot was cached, busy is empty and this check is true straight
                // away.
                if (allScreenshotsReady()) {
                    info.setAppScreenshotsLocalPath(adKey);
                    pending = true;
                }
            } else {
                pending = true;
            }
        } else {
            pending = true;
        }

        // Only video ads have a video to fetch; for any other ad the video flag is set at once.
        if (info.isVideoAd()) {
            String videoUrl = info.getVideoUrl();
            localPath = enabled.closeAd(videoUrl, info.isUseMsaDiskLruCache());
            if (TextUtils.isEmpty(localPath)) {
                LogId.logInfo(Base64DecryptUtils.decrypt(new byte[]{}, 247), new Object[0]);
                getAdKey(videoUrl, info.isUseMsaDiskLruCache());
            } else {
                LogId.logInfo(HexDecryptUtils.decrypt(new byte[]{}, 97), new Object[0]);
                info.setVideoLocalPath(localPath);
                failureCount = true;
            }
        } else {
            failureCount = true;
        }

        checkReady();
    }

    /**
     * Posts failure to the main thread, unlike the direct call used for a server failure.
     */
    public final void postFailure(final AdResult AdResult) {
        MainThread.post(new Runnable() {
            public void run() {
                notifyFailedOf(HttpResponse.this, AdResult);
            }
        });
    }

    /**
     * Runs on the main thread through notifyComplete.
     */
    public final void notifySuccess() {
        LogId.logDebug(Base64DecryptUtils.decrypt(new byte[]{}, 132), Base64DecryptUtils.decrypt(new byte[]{}, 18));
        if (cacheManager != null) {
            cacheManager.onAdLoadSuccess();
        }

    }

    /**
     * Logs the two values from AdResult and passes them, in the same order, to onAdLoadFailed.
     */
    public final void notifyFailed(AdResult AdResult) {
        String message = Base64DecryptUtils.decrypt(new byte[]{}, 55) + AdResult.closeAd() + Base64DecryptUtils.decrypt(new byte[]{}, 211) + AdResult.cacheManager();
        LogId.logError(Base64DecryptUtils.decrypt(new byte[]{}, 181), message);
        if (cacheManager != null) {
            cacheManager.onAdLoadFailed(AdResult.closeAd(), AdResult.cacheManager());
        }

    }

    /**
     * Runs after loadAssets and after every successful download, so it acts whenever all four
     * flags are true at that moment.
     */
    public final void checkReady() {
        if (cache && failureCount && imageReady && pending) {
            // extractFrame runs on the calling thread, and the stored frame may be null.
            RewardAdManager.closeAd().adInfo(closeAd.getId(), extractFrame());
            notifyComplete();
        }

    }

    /**
     * True when every tracked screenshot download has finished, whether it succeeded or failed. An
     * empty map means nothing was missing, and null values are skipped.
     */
    public final boolean allScreenshotsReady() {
        if (busy.isEmpty()) {
            return true;
        }
        for (Map.Entry<String, Boolean> entry : busy.entrySet()) {
            Boolean value = entry.getValue();
            if (value != null && !value) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: with two missed screenshots where one failed and one succeeded, this returns true;
     * if both failed it returns false. With no missed screenshots the map is empty and it returns
     * true.
     */
    public final boolean anyFrameBusy() {
        if (frameBitmap.isEmpty()) {
            return true;
        }
        for (Map.Entry<String, Boolean> entry : frameBitmap.entrySet()) {
            Boolean value = entry.getValue();
            if (value != null && value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the video path is not a local file or when any step throws.
     */
    public final Bitmap extractFrame() {
        String videoLocalPath = closeAd.getVideoLocalPath();
        if (!FileHelper.isLocalFile(videoLocalPath)) {
            return null;
        } else {
            Bitmap bitmap = null;

            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoLocalPath);
                // Key 9 is METADATA_KEY_DURATION, which gives the length in milliseconds.
                String duration = retriever.extractMetadata(9);
                long durationMs = 0L;

                try {
                    // If the duration is missing or unparsable, durationMs stays 0 and the first
                    // frame is taken.
                    durationMs = Long.parseLong(duration);
                } catch (Exception ignored) {
                }

                // getFrameAtTime expects microseconds. Example: a duration of "15000" becomes
                // 15,000,000 µs, the last moment of the clip. Option 2 is OPTION_CLOSEST_SYNC.
                bitmap = retriever.getFrameAtTime(durationMs * 1000L, 2);
                LogId.logDebug(Base64DecryptUtils.decrypt(new byte[]{}, 145), Base64DecryptUtils.decrypt(new byte[]{}, 78));
                retriever.release();
            } catch (Exception ignored) {
            }

            return bitmap;
        }
    }

    /**
     * Without a DSP weight it only logs. With one, it proceeds only if the listener's class name
     * contains a given substring; it then loads a class by name, finds a public method taking a
     * JSONArray and calls it on the listener with the weight. Any exception is logged as a
     * warning.
     */
    public final void applyDspWeight(BaseAdInfo info) {
        if (info.getDspWeight() == null) {
            LogId.logDebug(HexDecryptUtils.decrypt(new byte[]{}, 50), HexDecryptUtils.decrypt(new byte[]{}, 16));
        } else {
            try {
                if (!cacheManager.getClass().toString().contains(HexDecryptUtils.decrypt(new byte[]{}, 166))) {
                    return;
                }

                Class clazz = Class.forName(HexDecryptUtils.decrypt(new byte[]{}, 133));
                Method method = clazz.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 250), JSONArray.class);
                method.setAccessible(true);
                method.invoke(cacheManager, info.getDspWeight());
            } catch (Exception e) {
                LogId.logWarning(Base64DecryptUtils.decrypt(new byte[]{}, 213), Base64DecryptUtils.decrypt(new byte[]{}, 130), e);
            }

        }
    }

    /**
     * Moves the success notification onto the main thread.
     */
    public final void notifyComplete() {
        MainThread.post(new Runnable() {
            public void run() {
                notifySuccessOf(HttpResponse.this);
            }
        });
    }

    /**
     * Checks a finished URL against the asset image, icon and video URLs, and then the screenshot
     * maps, in that order; the first match wins. It reads and writes the outer instance only
     * through the static accessors.
     */
    public class AssetDownloadCallback implements ResourceDownloader.DownloadListener {
        public AssetDownloadCallback() {
        }

        @Override
        public void onDownloadSuccess(String url) {
            LogId.logInfo(Base64DecryptUtils.decrypt(new byte[]{}, 105), new Object[0]);
            // Events that arrive while no ad is loaded change no state.
            if (closeAdOf(HttpResponse.this) != null) {
                if (TextUtils.equals(url, closeAdOf(HttpResponse.this).getAssetImageUrl())) {
                    setCacheReady(HttpResponse.this, true);
                    closeAdOf(HttpResponse.this).setImgLocalPath(enabledOf(HttpResponse.this).closeAd(url, closeAdOf(HttpResponse.this).isUseMsaDiskLruCache()));
                } else if (TextUtils.equals(url, closeAdOf(HttpResponse.this).getIconUrl())) {
                    setImageReady(HttpResponse.this, true);
                    closeAdOf(HttpResponse.this).setIconLocalPath(enabledOf(HttpResponse.this).closeAd(url, closeAdOf(HttpResponse.this).isUseMsaDiskLruCache()));
                } else if (TextUtils.equals(url, closeAdOf(HttpResponse.this).getVideoUrl())) {
                    setVideoReady(HttpResponse.this, true);
                    closeAdOf(HttpResponse.this).setVideoLocalPath(enabledOf(HttpResponse.this).closeAd(url, closeAdOf(HttpResponse.this).isUseMsaDiskLruCache()));
                } else if (busyOf(HttpResponse.this).containsKey(url)) {
                    busyOf(HttpResponse.this).put(url, true);
                    frameBitmapOf(HttpResponse.this).put(url, true);
                    adKeyOf(HttpResponse.this).put(url, enabledOf(HttpResponse.this).closeAd(url, closeAdOf(HttpResponse.this).isUseMsaDiskLruCache()));
                    if (allScreenshotsReadyOf(HttpResponse.this)) {
                        setPending(HttpResponse.this, true);
                        closeAdOf(HttpResponse.this).setAppScreenshotsLocalPath(adKeyOf(HttpResponse.this));
                    }
                }
            }

            // Runs after every success event, whatever the URL matched.
            checkReadyOf(HttpResponse.this);
        }

        @Override
        public void onDownloadFailed(String url) {
            String message = HexDecryptUtils.decrypt(new byte[]{}, 27) + url;
            LogId.logError(HexDecryptUtils.decrypt(new byte[]{}, 165), message);
            if (closeAdOf(HttpResponse.this) != null) {
                if (TextUtils.equals(url, closeAdOf(HttpResponse.this).getAssetImageUrl())) {
                    setCacheReady(HttpResponse.this, false);
                } else if (TextUtils.equals(url, closeAdOf(HttpResponse.this).getIconUrl())) {
                    setImageReady(HttpResponse.this, false);
                } else if (TextUtils.equals(url, closeAdOf(HttpResponse.this).getVideoUrl())) {
                    setVideoReady(HttpResponse.this, false);
                } else if (busyOf(HttpResponse.this).containsKey(url)) {
                    busyOf(HttpResponse.this).put(url, true);
                    frameBitmapOf(HttpResponse.this).put(url, false);
                    if (allScreenshotsReadyOf(HttpResponse.this)) {
                        setPending(HttpResponse.this, anyFrameBusyOf(HttpResponse.this));
                    }

                    if (pendingOf(HttpResponse.this)) {
                        closeAdOf(HttpResponse.this).setAppScreenshotsLocalPath(adKeyOf(HttpResponse.this));
                        checkReadyOf(HttpResponse.this);
                    }
                }
            }

            // The load ends here with ERROR_3000 when the failed URL is the image, video or icon,
            // or when screenshots are still not ready. Example: with two missed screenshots, if
            // the first fails while the second is pending, pending stays false and the load ends.
            // The callback is then unregistered and cleared.
            if (closeAdOf(HttpResponse.this) != null && (TextUtils.equals(url, closeAdOf(HttpResponse.this).getAssetImageUrl()) || TextUtils.equals(url, closeAdOf(HttpResponse.this).getVideoUrl()) || TextUtils.equals(url, closeAdOf(HttpResponse.this).getIconUrl()) || !pendingOf(HttpResponse.this))) {
                postFailureOf(HttpResponse.this, new AdResult(MimoAdError.ERROR_3000));
                enabledOf(HttpResponse.this).onFailure(this);
                setAssetCallback(HttpResponse.this, (AssetDownloadCallback) null);
            }

        }
    }
}
