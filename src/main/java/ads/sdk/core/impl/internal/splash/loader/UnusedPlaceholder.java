package ads.sdk.core.impl.internal.splash.loader;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.SplashAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.util.List;

import ads.sdk.core.impl.internal.server.AdLoadListener;
import ads.sdk.core.impl.internal.server.cache.ImageCacheManager;
import ads.sdk.core.impl.internal.server.cache.ImageCacheProvider;
import ads.sdk.core.impl.internal.server.client.AdRequestClient;
import ads.sdk.core.impl.internal.server.request.AdRequest;
import ads.sdk.core.impl.internal.util.Logger3;
import ads.sdk.core.impl.internal.util.MainThread;
import adsdk.ads.mimo.sdk.core.splash.template.HttpResponse;
import adsdk.mimo.bridge.internal.core.utils.error.AdError;

public class UnusedPlaceholder {
    public ImageCacheManager adInfo = ImageCacheProvider.getImageCacheManager();
    public AppHolder cacheManager;
    public ViewGroup cache;
    public HttpResponse closeAd = new HttpResponse();
    public SplashAd.SplashAdListener enabled;

    public class AppHolder implements ImageCacheManager.DownloadListener {
        public BaseAdInfo info;

        public AppHolder(BaseAdInfo info) {
            this.info = info;
        }

        @Override
        public void onDownloadFailed(String imgUrl) {
            Logger3.e(Base64DecryptUtils.decrypt(new byte[]{}, 158), HexDecryptUtils.decrypt(new byte[]{}, 107) + imgUrl);
            if (this.info != null && TextUtils.equals(imgUrl, this.info.getAssetImageUrl())) {
                handleError(new AdError(MimoAdError.ERROR_3000));
                adInfo.removeListener(this);
                UnusedPlaceholder.this.cacheManager = null;
            }
        }

        @Override
        public void onDownloadSuccess(String imgUrl) {
            Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 75));
            if (this.info != null && TextUtils.equals(imgUrl, this.info.getAssetImageUrl())) {
                this.info.setImgLocalPath(adInfo.getLocalPath(imgUrl, this.info.isUseMsaDiskLruCache()));
                showAd(this.info);
                adInfo.removeListener(this);
                UnusedPlaceholder.this.cacheManager = null;
            }
        }
    }

    public final void handleAdList(List<BaseAdInfo> adList) {
        if (adList == null || adList.size() <= 0) {
            notifyLoadFailed(new AdError(MimoAdError.ERROR_2001));
            return;
        }
        BaseAdInfo info = adList.get(0);
        if (info != null) {
            loadImage(info);
        } else {
            notifyLoadFailed(new AdError(MimoAdError.ERROR_2001));
        }
    }

    public final void handleError(AdError error) {
        notifyLoadFailed(error);
    }

    public final void loadImage(BaseAdInfo info) {
        String imgUrl = info.getAssetImageUrl();
        String imgPath = this.adInfo.getLocalPath(imgUrl, info.isUseMsaDiskLruCache());
        if (!TextUtils.isEmpty(imgPath)) {
            Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 180));
            info.setImgLocalPath(imgPath);
            showAd(info);
            return;
        }
        Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 51));
        // Image is not cached yet: download it and continue in AppHolder.
        AppHolder listener = new AppHolder(info);
        this.cacheManager = listener;
        this.adInfo.addListener(listener);
        this.adInfo.download(imgUrl, info.isUseMsaDiskLruCache());
    }

    public final void showAd(BaseAdInfo info) {
        if (this.enabled != null) {
            this.enabled.onAdLoaded();
        }
        this.closeAd.showAd(info, this.cache, this.enabled);
    }

    public final void notifyLoadFailed(AdError error) {
        Logger3.e(HexDecryptUtils.decrypt(new byte[]{}, 25), Base64DecryptUtils.decrypt(new byte[]{}, 83) + error.getErrorCode() + Base64DecryptUtils.decrypt(new byte[]{}, 74) + error.getErrorMessage());
        if (this.enabled != null) {
            this.enabled.onAdLoadFailed(error.getErrorCode(), error.getErrorMessage());
        }
    }

    public void loadAd(ViewGroup viewGroup, String token, SplashAd.SplashAdListener enabled) {
        Logger3.d(HexDecryptUtils.decrypt(new byte[]{}, 84));
        this.cache = viewGroup;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                cache.removeAllViews();
            }
        });
        this.enabled = enabled;
        AdRequest request = new AdRequest();
        request.enabled = 1;
        request.closeAd = token;
        request.adInfo = String.valueOf(0);
        request.cache = new AdLoadListener() {
            @Override
            public void onSuccess(List<BaseAdInfo> list) {
                Logger3.i(Base64DecryptUtils.decrypt(new byte[]{}, 4), HexDecryptUtils.decrypt(new byte[]{}, 106));
                handleAdList(list);
            }

            @Override
            public void onFailure(AdError error) {
                Logger3.e(HexDecryptUtils.decrypt(new byte[]{}, 209), HexDecryptUtils.decrypt(new byte[]{}, 43) + error.getErrorCode());
                handleError(error);
            }
        };
        AdRequestClient.getInstance().execute(request);
    }

    public void destroy() {
        Logger3.i(HexDecryptUtils.decrypt(new byte[]{}, 159), HexDecryptUtils.decrypt(new byte[]{}, 139));
        if (this.closeAd != null) {
            this.closeAd.destroy();
        }
        if (this.cacheManager != null) {
            this.adInfo.removeListener(this.cacheManager);
            this.cacheManager = null;
        }
    }
}
