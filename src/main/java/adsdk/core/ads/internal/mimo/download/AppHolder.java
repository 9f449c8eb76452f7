package adsdk.core.ads.internal.mimo.download;

import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.HashMap;
import java.util.Map;

import adsdk.core.ads.internal.mimo.log.AdLogger;

public class AppHolder<T extends BaseAdInfo> {

    public static volatile AppHolder sInstance;

    public Map<T, AppDownloader> downloaders = new HashMap<>();

    public static AppHolder getInstance() {
        if (sInstance == null) {
            synchronized (AppHolder.class) {
                if (sInstance == null) {
                    sInstance = new AppHolder();
                }
            }
        }
        return sInstance;
    }

    public AppDownloader getDownloader(Context context, T adInfo, HttpResponse listener) {
        AdResult wrappedListener = null;
        if (listener != null) {
            wrappedListener = new AdResult(listener);
        }
        AppDownloader downloader = downloaders.get(adInfo);
        if (downloader == null) {
            downloader = new AppDownloader(context);
            downloaders.put(adInfo, downloader);
        }
        if (wrappedListener != null) {
            downloader.setListener(wrappedListener);
        }
        if (!downloader.loaded) {
            downloader.load(adInfo.getActionUrl(), adInfo.getPackageName());
        }
        return downloader;
    }

    /**
     * Logs each callback and forwards it to the wrapped listener where one is expected.
     */
    public static class AdResult implements HttpResponse {

        public HttpResponse delegate;

        public AdResult(HttpResponse listener) {
            this.delegate = listener;
        }

        @Override
        public void onLoaded() {
            AdLogger.log(Base64DecryptUtils.decrypt(new byte[]{ }, 253), HexDecryptUtils.decrypt(new byte[]{ }, 183));
        }

        @Override
        public void onProgress(int progress) {
            String num = HexDecryptUtils.decrypt(new byte[]{ }, 43) + progress;
            AdLogger.logMessage(Base64DecryptUtils.decrypt(new byte[]{ }, 50), num);
        }

        @Override
        public void onInstallStart() {
            AdLogger.log(Base64DecryptUtils.decrypt(new byte[]{ }, 165), HexDecryptUtils.decrypt(new byte[]{ }, 248));
        }

        @Override
        public void onInstallSuccess() {
            AdLogger.log(HexDecryptUtils.decrypt(new byte[]{ }, 110), HexDecryptUtils.decrypt(new byte[]{ }, 18));
        }

        @Override
        public void enabled(AppDownloader downloader, int retCode) {
            AdLogger.logFormat(Base64DecryptUtils.decrypt(new byte[]{ }, 226), new Object[]{ });
            delegate.enabled(downloader, retCode);
        }

        @Override
        public void onFailed(AppDownloader downloader, int error) {
            AdLogger.logFormat(HexDecryptUtils.decrypt(new byte[]{ }, 82), new Object[]{ });
            delegate.onFailed(downloader, error);
        }

        @Override
        public void onClick(AppDownloader downloader) {
            AdLogger.log(HexDecryptUtils.decrypt(new byte[]{ }, 10), Base64DecryptUtils.decrypt(new byte[]{ }, 140));
            delegate.onClick(downloader);
        }

        @Override
        public void closeAd(AppDownloader downloader) {
            AdLogger.log(HexDecryptUtils.decrypt(new byte[]{ }, 138), HexDecryptUtils.decrypt(new byte[]{ }, 169));
            delegate.closeAd(downloader);
        }

        @Override
        public void onError(AppDownloader downloader, String message) {
            AdLogger.logFormat(Base64DecryptUtils.decrypt(new byte[]{ }, 138), new Object[]{ });
            delegate.onError(downloader, message);
        }
    }
}
