package misadex.core.internal.module.base.banner.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;

import misadex.core.internal.module.base.cache.DiskCache;
import misadex.core.internal.module.base.server.Listener;
import misadex.core.internal.module.base.server.api.AdServer;
import misadex.core.internal.module.base.server.download.DownloaderProvider;
import misadex.core.internal.module.base.server.download.ImageDownloader;
import misadex.core.internal.module.base.server.request.AdRequest;
import adsdk.core.internal.common.support.utils.AdSlot;
import adsdk.core.internal.common.support.utils.CacheHelper;
import adsdk.core.shared.base.common.util.AppContextHolder;
import adsdk.core.shared.base.common.util.Logger3;
import misadex.core.internal.module.base.utils.MainThreadUtils;
import misadex.core.internal.module.base.utils.TemplateUtils;
import adsdk.mimo.bridge.internal.core.utils.error.AdError;

public class UnusedPlaceholder {
    // --- Properties ---
    public Activity activity;
    public ViewGroup instance;
    public ImageReadyCallback imageReady;
    public ImageDownloader failureCount;
    public TemplateBannerUIController cacheManager;
    public BannerUIController cache;

    public AdDialogView adIconView;
    public Handler handler;
    public int rootView;
    public boolean closeAd = true;
    public boolean mediaView = false;
    public BaseAdInfo adInfo;
    public BaseAdInfo adHolder;
    public long getAdKey;
    public BannerAd.BannerLoadListener confirmButton;
    public String adKey;
    public RefreshTask touchArea;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public boolean adType = true;
    public DiskCache<BaseAdInfo> busy;

    public UnusedPlaceholder() {
        Context context = AppContextHolder.getContext();
        DiskCache<BaseAdInfo> adCache = new DiskCache<>(context, Base64DecryptUtils.decrypt(new byte[0], 49));
        this.busy = adCache;
        this.cache = new BannerUIController(context, adCache);
        this.cacheManager = new TemplateBannerUIController(context, this.busy);
        this.failureCount = DownloaderProvider.getInstance();
        this.handler = AppContextHolder.getMainHandler();
        this.touchArea = new RefreshTask();
    }

    public final boolean isVisibleEnough() {
        return AdSlot.isViewVisible(TemplateUtils.isTemplate(this.adHolder.getTemplateType())
                ? this.cacheManager.getAdView() : this.cache.getAdView(), 0.2F);
    }

    public final void bindAdInfo(BaseAdInfo info) {
        Logger3.logInfo(HexDecryptUtils.decrypt(new byte[0], 105), Base64DecryptUtils.decrypt(new byte[0], 37));
        this.adInfo = info;
        if(TemplateUtils.isTemplate(this.adHolder.getTemplateType())) {
            this.cacheManager.updateAdInfo(info);
        } else {
            this.cache.updateAdInfo(info);
        }

    }

    public final void notifyLoadFailed(AdError error) {
        String message = HexDecryptUtils.decrypt(new byte[0], 197) + error.getErrorCode() + Base64DecryptUtils.decrypt(new byte[0], 161) + error.getErrorMessage();
        Logger3.logError(HexDecryptUtils.decrypt(new byte[0], 255), message);
        if(this.confirmButton != null) {
            this.confirmButton.onAdLoadFailed(error.getErrorCode(), error.getErrorMessage());
        }

    }

    public final void loadImage(BaseAdInfo info) {
        String imageUrl = info.getAssetImageUrl();
        String localPath = this.failureCount.getLocalPath(imageUrl, info.isUseMsaDiskLruCache());
        if(!TextUtils.isEmpty(localPath)) {
            Object[] args = new Object[0];
            Logger3.logDebug(HexDecryptUtils.decrypt(new byte[0], 92), args);
            info.setImgLocalPath(localPath);
            this.scheduleLoad(info);
        } else {
            Object[] args = new Object[0];
            Logger3.logDebug(Base64DecryptUtils.decrypt(new byte[0], 107), args);
            ImageReadyCallback callback = new ImageReadyCallback(info);
            this.failureCount.addCallback(callback);
            this.failureCount.download(imageUrl, info.isUseMsaDiskLruCache());
        }

    }

    public final void refreshAd() {
        Logger3.logInfo(Base64DecryptUtils.decrypt(new byte[0], 223), Base64DecryptUtils.decrypt(new byte[0], 7));
        AdRequest request = new AdRequest();
        request.adType = 1;
        request.adKey = this.adKey;
        request.listener = new Listener() {
            @Override
            public void onSuccess(final List<BaseAdInfo> adInfos) {
                CacheHelper.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        if(adInfos != null && adInfos.size() != 0) {
                            loadImageAsync(adInfos.get(0));
                            return;
                        }
                        Logger3.logInfo(HexDecryptUtils.decrypt(new byte[0], 142), HexDecryptUtils.decrypt(new byte[0], 97));
                    }
                });
            }

            @Override
            public void onError(AdError error) {
                Object[] args = new Object[0];
                Logger3.logDebug(Base64DecryptUtils.decrypt(new byte[0], 51), args);
            }
        };
        AdServer.getInstance().request(request);
    }

    public final void scheduleLoad(BaseAdInfo info) {
        this.adHolder = info;
        MainThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                confirmButton.onBannerAdLoadSuccess();
            }
        });
    }

    public final void onAdListLoaded(final List<BaseAdInfo> adInfos) {
        CacheHelper.executor.submit(new Runnable() {
            @Override
            public void run() {
                Logger3.logInfo(Base64DecryptUtils.decrypt(new byte[0], 165), Base64DecryptUtils.decrypt(new byte[0], 196));
                if(adInfos != null && adInfos.size() > 0) {
                    BaseAdInfo info = adInfos.get(0);
                    if(info == null) {
                        postLoadFailed(new AdError(MimoAdError.ERROR_2001));
                        return;
                    }

                    invokeDspWeight(info);
                    loadImage(info);
                } else {
                    postLoadFailed(new AdError(MimoAdError.ERROR_2001));
                }

            }
        });
    }

    public final void scheduleRefresh() {
        if(this.adHolder != null && this.rootView > 0 && this.getAdKey > 0L) {
            this.handler.postDelayed(this.touchArea, this.getAdKey);
        }

    }

    public void release() {
        this.cache.destroy();
        this.cacheManager.destroy();
        this.unregisterLifecycle();
        this.handler.removeCallbacks(this.touchArea);
    }

    public void loadAd(String tagId, BannerAd.BannerLoadListener listener) {
        Logger3.logInfo(HexDecryptUtils.decrypt(new byte[0], 50), Base64DecryptUtils.decrypt(new byte[0], 114));
        this.confirmButton = listener;
        this.adKey = tagId;
        AdRequest request = new AdRequest();
        request.adType = 1;
        request.adKey = this.adKey;
        request.cache = String.valueOf(0);
        request.listener = new Listener() {
            @Override
            public void onSuccess(List<BaseAdInfo> adInfos) {
                onAdListLoaded(adInfos);
            }

            @Override
            public void onError(AdError error) {
                postLoadFailed(error);
            }
        };
        AdServer.getInstance().request(request);
    }

    // Hands the DSP weights to the load listener by reflection.
    public final void invokeDspWeight(BaseAdInfo info) {
        if(info.getDspWeight() == null) {
            Logger3.logInfo(Base64DecryptUtils.decrypt(new byte[0], 230), HexDecryptUtils.decrypt(new byte[0], 119));
        } else {
            try {
                String listenerClassPart = Base64DecryptUtils.decrypt(new byte[0], 98);
                if(this.confirmButton.getClass().toString().contains(listenerClassPart)) {
                    String className = HexDecryptUtils.decrypt(new byte[0], 186);
                    Class listenerClass = Class.forName(className);
                    String methodName = HexDecryptUtils.decrypt(new byte[0], 82);
                    Method method = listenerClass.getMethod(methodName, new Class[]{JSONArray.class});
                    method.setAccessible(true);
                    method.invoke(this.confirmButton, new Object[]{info.getDspWeight()});
                }
            } catch (Exception e) {
                Logger3.logError(Base64DecryptUtils.decrypt(new byte[0], 25), Base64DecryptUtils.decrypt(new byte[0], 13), e);
            }
        }

    }

    public void show(Activity activity, ViewGroup group, float scale, BannerAd.BannerInteractionListener listener) {
        if(group == null) {
            Logger3.logError(Base64DecryptUtils.decrypt(new byte[0], 78), HexDecryptUtils.decrypt(new byte[0], 148));
        }

        Logger3.logInfo(Base64DecryptUtils.decrypt(new byte[0], 71), Base64DecryptUtils.decrypt(new byte[0], 217));
        this.activity = activity;
        this.instance = group;
        this.adIconView = new AdDialogView(listener);
        if(TemplateUtils.isTemplate(this.adHolder.getTemplateType())) {
            this.cacheManager.showAd(activity, this.adHolder, this.instance, scale, this.adIconView);
        } else {
            this.cache.showAd(activity, this.adHolder, this.instance, scale, this.adIconView);
        }

        this.registerLifecycle();
    }

    public final void registerLifecycle() {
        if(!this.mediaView) {
            this.mediaView = true;
            Application application = AppContextHolder.getApplication();
            if(application == null) {
                Logger3.logError(HexDecryptUtils.decrypt(new byte[0], 11), HexDecryptUtils.decrypt(new byte[0], 251));
                return;
            }

            final String activityName = this.activity.getClass().getCanonicalName();
            if(this.lifecycleCallbacks == null) {
                this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if(TextUtils.equals(activityName, activity.getClass().getCanonicalName())) {
                            release();
                        }

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        if(TextUtils.equals(activityName, activity.getClass().getCanonicalName())) {
                            String message = activityName + HexDecryptUtils.decrypt(new byte[0], 214);
                            Logger3.logInfo(Base64DecryptUtils.decrypt(new byte[0], 189), message);
                            UnusedPlaceholder.this.adType = false;
                            UnusedPlaceholder.this.handler.removeCallbacks(UnusedPlaceholder.this.touchArea);
                        }

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        if(TextUtils.equals(activityName, activity.getClass().getCanonicalName())) {
                            String message = activityName + HexDecryptUtils.decrypt(new byte[0], 82);
                            Logger3.logInfo(HexDecryptUtils.decrypt(new byte[0], 155), message);
                            UnusedPlaceholder.this.adType = true;
                            scheduleRefresh();
                        }

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }
                };
            }

            application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }

    }

    public final void postLoadFailed(final AdError error) {
        MainThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                notifyLoadFailed(error);
            }
        });
    }

    public void unregisterLifecycle() {
        Application application = AppContextHolder.getApplication();
        if(application == null) {
            Logger3.logError(HexDecryptUtils.decrypt(new byte[0], 83), HexDecryptUtils.decrypt(new byte[0], 115));
        } else {
            if(this.lifecycleCallbacks != null) {
                application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
            }

        }
    }

    public final void loadImageAsync(final BaseAdInfo info) {
        final String imageUrl = info.getAssetImageUrl();
        String localPath = this.failureCount.getLocalPath(imageUrl, info.isUseMsaDiskLruCache());
        if(!TextUtils.isEmpty(localPath)) {
            Object[] args = new Object[]{Base64DecryptUtils.decrypt(new byte[0], 84), imageUrl};
            Logger3.logDebug(HexDecryptUtils.decrypt(new byte[0], 196), args);
            info.setImgLocalPath(localPath);
            this.bindAdInfo(info);
        } else {
            Object[] args = new Object[]{Base64DecryptUtils.decrypt(new byte[0], 113), imageUrl};
            Logger3.logDebug(Base64DecryptUtils.decrypt(new byte[0], 224), args);
            this.failureCount.addCallback(new ImageDownloader.DownloadListener() {
                @Override
                public void onDownloadFailed(String url) {
                    Object[] args = new Object[0];
                    Logger3.logDebug(HexDecryptUtils.decrypt(new byte[0], 234), args);
                    if(TextUtils.equals(imageUrl, url)) {
                        UnusedPlaceholder.this.failureCount.removeCallback(this);
                    }
                }

                @Override
                public void onDownloadSuccess(String url) {
                    if(TextUtils.equals(imageUrl, url)) {
                        info.setImgLocalPath(UnusedPlaceholder.this.failureCount.getLocalPath(url, info.isUseMsaDiskLruCache()));
                        bindAdInfo(info);
                        UnusedPlaceholder.this.failureCount.removeCallback(this);
                    }

                }
            });
            this.failureCount.download(imageUrl, info.isUseMsaDiskLruCache());
        }

    }

    // Reloads the banner while the circulation count lasts.
    public class RefreshTask implements Runnable {
        public RefreshTask() {
        }

        @Override
        public void run() {
            try {
                UnusedPlaceholder.this.handler.removeCallbacks(this);
                if(UnusedPlaceholder.this.rootView <= 0 || UnusedPlaceholder.this.getAdKey <= 0L) {
                    return;
                }

                if(isVisibleEnough()) {
                    Logger3.logInfo(Base64DecryptUtils.decrypt(new byte[0], 40), Base64DecryptUtils.decrypt(new byte[0], 28));
                    UnusedPlaceholder.this.refreshAd();
                    UnusedPlaceholder.this.rootView--;
                } else {
                    Logger3.logInfo(Base64DecryptUtils.decrypt(new byte[0], 23), HexDecryptUtils.decrypt(new byte[0], 214));
                }

                if(UnusedPlaceholder.this.adType) {
                    UnusedPlaceholder.this.handler.postDelayed(UnusedPlaceholder.this.touchArea, UnusedPlaceholder.this.getAdKey);
                }
            } catch (Exception e) {
            }

        }
    }

    public class AdDialogView implements BannerAd.BannerInteractionListener {
        public BannerAd.BannerInteractionListener delegate;

        public AdDialogView(BannerAd.BannerInteractionListener listener) {
            this.delegate = listener;
        }

        @Override
        public void onAdClick() {
            Logger3.logInfo(HexDecryptUtils.decrypt(new byte[0], 86), HexDecryptUtils.decrypt(new byte[0], 65));
            if(this.delegate != null) {
                this.delegate.onAdClick();
            }

        }

        @Override
        public void onAdDismiss() {
            Logger3.logInfo(Base64DecryptUtils.decrypt(new byte[0], 244), Base64DecryptUtils.decrypt(new byte[0], 6));
            if(this.delegate != null) {
                this.delegate.onAdDismiss();
            }

        }

        @Override
        public void onAdShow() {
            Logger3.logInfo(Base64DecryptUtils.decrypt(new byte[0], 153), Base64DecryptUtils.decrypt(new byte[0], 86));
            if(this.delegate != null) {
                this.delegate.onAdShow();
            }

            BaseAdInfo info;
            if(UnusedPlaceholder.this.closeAd) {
                UnusedPlaceholder.this.closeAd = false;
                if(UnusedPlaceholder.this.adHolder != null) {
                    UnusedPlaceholder.this.rootView = UnusedPlaceholder.this.adHolder.getCirculationMaxTime();
                    info = UnusedPlaceholder.this.adHolder;
                    UnusedPlaceholder.this.getAdKey = info.getRefreshInterval();
                }
            } else if(UnusedPlaceholder.this.adInfo != null) {
                info = UnusedPlaceholder.this.adInfo;
                UnusedPlaceholder.this.getAdKey = info.getRefreshInterval();
            }

            scheduleRefresh();
        }

        @Override
        public void onRenderFail(int code, String message) {
            String errorMessage = Base64DecryptUtils.decrypt(new byte[0], 208) + code + Base64DecryptUtils.decrypt(new byte[0], 168) + message;
            Logger3.logError(HexDecryptUtils.decrypt(new byte[0], 136), errorMessage);
            if(this.delegate != null) {
                this.delegate.onRenderFail(code, message);
            }

        }

        @Override
        public void onRenderSuccess() {
            Logger3.logInfo(Base64DecryptUtils.decrypt(new byte[0], 165), Base64DecryptUtils.decrypt(new byte[0], 246));
            if(UnusedPlaceholder.this.adInfo != null) {
                UnusedPlaceholder.this.adHolder = UnusedPlaceholder.this.adInfo;
            }

            if(this.delegate != null) {
                this.delegate.onRenderSuccess();
            }

        }
    }

    public class ImageReadyCallback implements ImageDownloader.DownloadListener {
        public BaseAdInfo adHolderInfo;

        public ImageReadyCallback(BaseAdInfo info) {
            this.adHolderInfo = info;
        }

        @Override
        public void onDownloadFailed(String url) {
            String message = Base64DecryptUtils.decrypt(new byte[0], 163) + url;
            Logger3.logError(Base64DecryptUtils.decrypt(new byte[0], 124), message);
            if(this.adHolderInfo != null && TextUtils.equals(url, this.adHolderInfo.getAssetImageUrl())) {
                postLoadFailed(new AdError(MimoAdError.ERROR_3000));
                UnusedPlaceholder.this.failureCount.removeCallback(this);
                UnusedPlaceholder.this.imageReady = null;
            }

        }

        @Override
        public void onDownloadSuccess(String url) {
            Object[] args = new Object[0];
            Logger3.logDebug(Base64DecryptUtils.decrypt(new byte[0], 51), args);
            if(this.adHolderInfo != null && TextUtils.equals(url, this.adHolderInfo.getAssetImageUrl())) {
                this.adHolderInfo.setImgLocalPath(UnusedPlaceholder.this.failureCount.getLocalPath(url, this.adHolderInfo.isUseMsaDiskLruCache()));
                scheduleLoad(this.adHolderInfo);
                UnusedPlaceholder.this.failureCount.removeCallback(this);
                UnusedPlaceholder.this.imageReady = null;
            }

        }
    }
}
