/*
 * Handles a click on an ad described by a BaseAdInfo subtype. It classifies the clicked area,
 * ignores repeat clicks, and then, on a background executor, does one of several things: launches
 * an already installed app by deeplink or package name, passes a link to a fixed package, starts
 * or reuses an APK download, or opens the landing page. Each outcome is reported as an AdEvent
 * through the AdEventReporter passed to the constructor. Download callbacks arrive at the inner
 * AdEvent2, and package broadcasts arrive at AssetDownloadCallback; both read the shared adInfo
 * field, so they report against the most recently handled ad. release() unregisters both
 * receivers.
 */
package adsdk.core.ads.internal.feature.click;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.click.ClickEventType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

import adsdk.core.ads.internal.feature.cache.AdTracker;
import adsdk.core.ads.internal.feature.download.ApkDownloader;
import adsdk.core.ads.internal.feature.download.DownloadReceiver;
import adsdk.core.ads.internal.feature.download.DownloadTask;
import adsdk.core.ads.internal.feature.download.HttpResponse;
import adsdk.core.ads.internal.feature.launch.AppHolder;
import adsdk.core.ads.internal.feature.record.DownloadRecords;
import adsdk.core.shared.base.common.util.AdManager;
import adsdk.core.shared.base.common.util.AppContextHolder;
import adsdk.core.internal.common.support.utils.CacheHelper;
import adsdk.core.shared.base.common.util.Logger3;
import adsdk.core.base.internal.common.utils.Request;
import adsdk.core.ads.internal.feature.util.file.FileUtils;
import adsdk.core.base.internal.common.utils.device.DeviceUtils;
import adsdk.core.internal.common.base.analytics.AdEventReporter;

public class AdController<T extends BaseAdInfo> {
    /**
     * Application context, so receivers are registered and unregistered on one object and no
     * Activity is held.
     */
    public Context context;
    public AdEventReporter<T> adHolder;
    /**
     * Set by handleAd on each handled click and read by both callback classes. It is null until
     * the first handleAd, and install broadcasts are only registered from handleAd after this is
     * assigned.
     */
    public T adInfo;
    /**
     * Non-null exactly while the install receiver is registered, which stops
     * registerInstallBroadcast from registering it twice.
     */
    public AssetDownloadCallback receiver;
    /**
     * DownloadReceiver registered by registerPackageReceiver for a single package; non-null means
     * it is currently registered.
     */
    public DownloadReceiver cacheManager;
    /**
     * Last task returned by ApkDownloader; download() checks it before starting another.
     */
    public DownloadTask downloadTask;

    public DeeplinkValidator imageReady;

    /**
     * Listener shared by every download and by the DownloadReceiver, turning their callbacks into
     * ad reports.
     */
    public HttpResponse pending = new AdEvent2(null);
    /**
     * Time in milliseconds of the last click canTrigger accepted. It starts at 0, so the first
     * click always passes.
     */
    public long busy;

    public AdController(Context context, AdEventReporter<T> holder) {
        this.context = context.getApplicationContext();
        this.adHolder = holder;
        imageReady = new DeeplinkValidator(AppContextHolder.getContext());
    }

    /**
     * Unregisters both receivers and swallows any exception, for example unregistering a receiver
     * that is no longer registered. An exception in the first block skips the second one.
     */
    public void release() {
        try {
            if (cacheManager != null) {
                cacheManager.release();
                context.unregisterReceiver(cacheManager);
                cacheManager = null;
            }
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
            Logger3.info(HexDecryptUtils.decrypt(new byte[]{},174), HexDecryptUtils.decrypt(new byte[]{},20));
        }
    }

    /**
     * Accepts a call only if more than 1000 ms have passed since the last accepted one. Example:
     * with busy=10000, a call at 10800 gives 800 and is rejected, leaving busy unchanged; a call
     * at 11001 is accepted and sets busy=11001.
     */
    public final boolean canTrigger() {
        long current = System.currentTimeMillis();
        if (current - busy > 1000) {
            busy = current;
            return true;
        }

        return false;
    }

    public void onClick(T ad, ClickAreaType areaType) {
        if (ad == null) {
            Logger3.info(Base64DecryptUtils.decrypt(new byte[]{},129), HexDecryptUtils.decrypt(new byte[]{},219));
            return;
        }

        // Without an area the click is not classified and the ad's click event type stays as it
        // was.
        if (areaType == null) {
            Logger3.debug(HexDecryptUtils.decrypt(new byte[]{},242), HexDecryptUtils.decrypt(new byte[]{},171));
            notifyClick(ad);
            return;
        }

        // The event type depends on both the clicked area and the ad; a disabled type drops the
        // click after logging.
        ClickEventType eventType = ClickEventType.typeOf(areaType, ad);
        if (eventType == ClickEventType.CLICK_DISABLE) {
            String msg;
            String tag;
            if (ad.isAppDownloadAd()) {
                msg = Base64DecryptUtils.decrypt(new byte[]{},121) + areaType.getDescribe() + HexDecryptUtils.decrypt(new byte[]{},42);
                tag = HexDecryptUtils.decrypt(new byte[]{},138);
            } else {
                msg = Base64DecryptUtils.decrypt(new byte[]{},172) + areaType.getDescribe() + Base64DecryptUtils.decrypt(new byte[]{},254);
                tag = HexDecryptUtils.decrypt(new byte[]{},47);
            }
            Logger3.debug(tag, msg);
            return;
        }

        String msg, tag;
        // These branches only log. Any other event type falls through to be stored and handled the
        // same way.
        switch (eventType) {
            case CLICK_AUTO_DOWNLOAD:
                msg = Base64DecryptUtils.decrypt(new byte[]{},85) + areaType.getDescribe() + HexDecryptUtils.decrypt(new byte[]{},145);
                tag = Base64DecryptUtils.decrypt(new byte[]{},244);
                Logger3.debug(tag, msg);
                break;
            case CLICK_NO_AUTO_DOWNLOAD:
                msg = HexDecryptUtils.decrypt(new byte[]{},52) + areaType.getDescribe() + Base64DecryptUtils.decrypt(new byte[]{},217);
                tag = Base64DecryptUtils.decrypt(new byte[]{},14);
                Logger3.debug(tag, msg);
                break;
            case DEFAULT:
                if (ad.isAppDownloadAd()) {
                    msg = HexDecryptUtils.decrypt(new byte[]{},174) + areaType.getDescribe() + Base64DecryptUtils.decrypt(new byte[]{},177);
                    tag = Base64DecryptUtils.decrypt(new byte[]{},132);
                    Logger3.debug(tag, msg);
                } else {
                    msg = HexDecryptUtils.decrypt(new byte[]{},44) + areaType.getDescribe() + Base64DecryptUtils.decrypt(new byte[]{},0);
                    tag = Base64DecryptUtils.decrypt(new byte[]{},69);
                    Logger3.debug(tag, msg);
                }
                break;
        }
        // The type is stored on the ad before dispatch so that later handling of this ad sees how
        // it was clicked.
        ad.setClickEventType(eventType);
        notifyClick(ad);
    }

    /**
     * Runs the same classification as onClick but only logs and answers, with no dispatch. A null
     * area counts as clickable and a null ad as not.
     */
    public boolean checkClick(T ad, ClickAreaType areaType) {
        if (ad == null) {
            Logger3.info(Base64DecryptUtils.decrypt(new byte[]{},81), HexDecryptUtils.decrypt(new byte[]{},36));
            return false;
        }
        if (areaType == null) {
            return true;
        }
        ClickEventType eventType = ClickEventType.typeOf(areaType, ad);
        if (eventType == ClickEventType.CLICK_DISABLE) {
            String msg;
            String tag;
            if (ad.isAppDownloadAd()) {
                msg = Base64DecryptUtils.decrypt(new byte[]{},232) + areaType.getDescribe() + Base64DecryptUtils.decrypt(new byte[]{},64);
                tag = Base64DecryptUtils.decrypt(new byte[]{},88);
            } else {
                msg = HexDecryptUtils.decrypt(new byte[]{},99) + areaType.getDescribe() + Base64DecryptUtils.decrypt(new byte[]{},189);
                tag = Base64DecryptUtils.decrypt(new byte[]{},33);
            }
            Logger3.debug(tag, msg);
            return false;
        }
        return true;
    }

    /**
     * Repeat clicks inside the canTrigger window are dropped. Accepted ones are handled on
     * CacheHelper.executor rather than the caller's thread.
     */
    public void notifyClick(final T ad) {
        if (!canTrigger()) {//双击互斥
            return;
        }
        CacheHelper.executor.execute(new Runnable() {
            @Override
            public void run() {
                handleAd(ad);
            }
        });
    }

    public final void handleAd(T ad) {
        if (ad == null) {
            Logger3.info(HexDecryptUtils.decrypt(new byte[]{},188), HexDecryptUtils.decrypt(new byte[]{},89));
            return;
        }

        // Overwrites the shared ad, so callbacks from an earlier download report against this
        // newer ad afterwards.
        adInfo = ad;
        String landingPageOpenType = adInfo.getJumpTargetType();
        // True only when the jump target type equals one fixed constant; openLandingPage then
        // skips the WebView.
        boolean openBySystem = TextUtils.equals(HexDecryptUtils.decrypt(new byte[]{},88), landingPageOpenType);


        if (ad.isAppDownloadAd()) {
            // An installed app is launched rather than downloaded. If the deeplink attempt fails,
            // launching by package name is the fallback, and it reports its own events.
            if (DeviceUtils.isInstalled(context, ad.getPackageName())) {
                if (!tryDeeplink(ad)) {
                    launchByPackageName(ad);
                    return;
                }
                // tryDeeplink can succeed through the validator or tryLaunch even with an empty
                // deeplink, which is reported as a package-name launch.
                if (TextUtils.isEmpty(ad.getDeeplink())) {
                    adHolder.report(AdEvent.APP_LAUNCH_SUCCESS_PACKAGENAME, ad);
                } else {
                    adHolder.report(AdEvent.APP_LAUNCH_SUCCESS_DEEPLINK, ad);
                }
                return;
            }

            String link;
            // Float card data takes priority over the landing page URL as the link to hand off.
            if (!TextUtils.isEmpty(ad.getFloatCardData())) {
                link = ad.getFloatCardData();
            } else {
                link = ad.getLandingPageUrl();
            }
            Logger3.debug(HexDecryptUtils.decrypt(new byte[]{},248), Base64DecryptUtils.decrypt(new byte[]{},47) + link + Base64DecryptUtils.decrypt(new byte[]{},159));

            // Registered before any download starts, so the later install of this package is
            // observed.
            registerInstallBroadcast();

            if (TextUtils.isEmpty(link)) {//无拉起链接认为是直接下载，不再执行后续逻辑
                download(ad);
                return;
            }
            // Registered before the link is handed off; it listens for one action for this package
            // and reports into pending.
            registerPackageReceiver(ad.getPackageName());
            // A successful hand-off ends handling. A non-scheme link, an unsupported target
            // version or a failed start falls through to the landing page.
            if (openDeeplink(link)) {
                return;
            }
        } else {
            // For non-download ads a deeplink is only tried when one is present; otherwise the
            // landing page opens.
            if (!TextUtils.isEmpty(ad.getDeeplink()) && tryDeeplink(ad)) {
                adHolder.report(AdEvent.APP_LAUNCH_SUCCESS_DEEPLINK, ad);
                return;
            }
        }


        openLandingPage(ad, openBySystem);
    }

    /**
     * Always reports a start event and then exactly one of success or failure. A null package name
     * reports failure without any launch attempt.
     */
    public final void launchByPackageName(final T ad) {
        adHolder.report(AdEvent.APP_LAUNCH_START_PACKAGENAME, ad);
        if (ad.getPackageName() != null && DeviceUtils.launchApp(context, ad.getPackageName())) {
            adHolder.report(AdEvent.APP_LAUNCH_SUCCESS_PACKAGENAME, ad);
        } else {
            adHolder.report(AdEvent.APP_LAUNCH_FAIL_PACKAGENAME, ad);
        }
    }

    /**
     * The result comes entirely from AppHolder.isInstalled for the given name and signature.
     */
    public final boolean tryLaunch(String packageName, String packageSignature) {
        Logger3.trace(HexDecryptUtils.decrypt(new byte[]{},36), new Object[]{});
        return AppHolder.getInstance().isInstalled(context, packageName, packageSignature);
    }

    /**
     * An empty URL returns silently, with no start event.
     */
    public final void openLandingPage(T ad, boolean openBySystem) {
        String url = ad.getLandingPageUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        adHolder.report(AdEvent.APP_H5_LAUNCH_START, ad);

        if (!URLUtil.isNetworkUrl(url) || openBySystem) {
            tryLaunch(ad.getLandingPageUrl(),null);
        } else {
            openWebView(context, ad);
        }
    }

    /**
     * Compares one fixed package's version code against a minimum of 1914670; below that,
     * openDeeplink refuses to hand off.
     */
    public boolean isSupportedVersion(Context context) {
        return DeviceUtils.getVersionCode(context, Base64DecryptUtils.decrypt(new byte[]{},219)) >= 1914670;
    }


    /**
     * Requires a non-empty link with an accepted prefix and a supported target version. The intent
     * is limited to one package and uses a new task because it is started from the application
     * context. Any exception, such as no matching activity, yields false.
     */
    public final boolean openDeeplink(String deeplink) {
        if (TextUtils.isEmpty(deeplink) || !isSchemeUrl(deeplink)) {
            return false;
        }
        if (!isSupportedVersion(context)) {
            return false;
        }
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(deeplink));
            intent.setPackage(HexDecryptUtils.decrypt(new byte[]{},243));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.getApplicationContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger3.error(HexDecryptUtils.decrypt(new byte[]{},101), HexDecryptUtils.decrypt(new byte[]{},137), e);
            return false;
        }
    }

    /**
     * Tries the validator first and, only if that declines, tryLaunch with the deeplink and
     * package name. Any Throwable is logged and turns into false.
     */
    public final boolean tryDeeplink(BaseAdInfo info) {
        try {
            String deeplink = info.getDeeplink();
            if (!imageReady.openWithValidation(info.getValidationInfo(), info.getPackageName(), deeplink)) {
                return tryLaunch(info.getDeeplink(), info.getPackageName());
            } else {
                return true;
            }
        } catch (Throwable e) {
            Logger3.error(Base64DecryptUtils.decrypt(new byte[]{},212), Base64DecryptUtils.decrypt(new byte[]{},15), e);
        }

        return false;
    }

    /**
     * Matches two fixed prefixes. The argument must be non-null, which openDeeplink ensures by
     * checking emptiness first.
     */
    public final boolean isSchemeUrl(String url) {
        return url.startsWith(Base64DecryptUtils.decrypt(new byte[]{},1)) || url.startsWith(HexDecryptUtils.decrypt(new byte[]{},93));
    }

    /**
     * While the previous task is still downloading, a second click does nothing. If its status is
     * 8 and its file still exists, that file is installed instead of downloading again.
     */
    public final void download(T ad) {
        DownloadTask task = downloadTask;
        if (task != null && task.downloading) {
            return;
        }
        if (task != null && task.status == 8 && FileUtils.exists(task.path)) {
            downloadTask.install();
            return;
        }
        downloadTask = ApkDownloader.getInstance().download(context, ad, pending);
    }

    /**
     * Registers at most once per controller; later calls with another package name are ignored
     * until the receiver is unregistered.
     */
    public final void registerPackageReceiver(String packageName) {
        if (pending == null || cacheManager != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HexDecryptUtils.decrypt(new byte[]{},152));
        cacheManager = new DownloadReceiver(packageName);
        cacheManager.setListener(pending);
        context.registerReceiver(cacheManager, intentFilter);
    }

    /**
     * Releases and unregisters the DownloadReceiver; failures are logged, not thrown.
     */
    public void unregisterPackageReceiver() {
        try {
            if (cacheManager != null) {
                cacheManager.release();
                context.unregisterReceiver(cacheManager);
                cacheManager = null;
            }
        } catch (Exception e) {
            Logger3.error(Base64DecryptUtils.decrypt(new byte[]{},161),  Base64DecryptUtils.decrypt(new byte[]{},77), e);
        }
    }

    /**
     * Returns a separate copy made through JSON, or null for a null input.
     */
    public final BaseAdInfo cloneInfo(BaseAdInfo info) {
        if (info == null) {
            return null;
        }
        return info.cloneByJson();
    }

    /**
     * The intent carries only the ad id. The ad itself is stored with AdTracker under that same id
     * just before the activity starts. Start failures are logged, not thrown.
     */
    public final void openWebView(Context context, T info) {
        if (info == null) {
            return;
        }
        try {
            String url = info.getLandingPageUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            AdTracker.track(info.getId(), info);
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{},124), info.getId());
            intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{},229), Base64DecryptUtils.decrypt(new byte[]{},139));
            context.startActivity(intent);
            Logger3.success(HexDecryptUtils.decrypt(new byte[]{},150), HexDecryptUtils.decrypt(new byte[]{},218));
        } catch (Exception e) {
            Logger3.error(Base64DecryptUtils.decrypt(new byte[]{},74), HexDecryptUtils.decrypt(new byte[]{},219), e);
        }
    }

    /**
     * Registered once with the highest normal priority. The data scheme filter is needed because
     * package broadcasts carry the package name in their data URI, which onReceive reads.
     */
    public final void registerInstallBroadcast() {
        if (receiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.setPriority(1000);
            intentFilter.addAction(Base64DecryptUtils.decrypt(new byte[]{},57));
            intentFilter.addAction(HexDecryptUtils.decrypt(new byte[]{},77));
            intentFilter.addDataScheme(HexDecryptUtils.decrypt(new byte[]{},189));
            receiver = new AssetDownloadCallback();
            context.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Turns download and install callbacks into AdEvent reports for the current adInfo, and
     * forwards the download callbacks to an optional inner listener when it is set.
     */
    public class AdEvent2 implements HttpResponse {

        public HttpResponse listener;

        public AdEvent2(HttpResponse listener) {
            this.listener = listener;
        }

        @Override
        public void onDownloadCancel() {
            Logger3.debug(Base64DecryptUtils.decrypt(new byte[]{},5), Base64DecryptUtils.decrypt(new byte[]{},131));
            adHolder.report(AdEvent.APP_DOWNLOAD_CANCEL, adInfo);
        }

        @Override
        public void onInstallFail(int code) {
            // The failure code is appended to the log message so different failures can be told
            // apart.
            String msg = HexDecryptUtils.decrypt(new byte[]{},2) + code;
            Logger3.info(HexDecryptUtils.decrypt(new byte[]{},205), msg);
            adHolder.report(AdEvent.APP_INSTALL_FAIL, adInfo);
        }

        @Override
        public void onInstallStart() {
            Logger3.debug(HexDecryptUtils.decrypt(new byte[]{},147), Base64DecryptUtils.decrypt(new byte[]{},185));
            adHolder.report(AdEvent.APP_INSTALL_START, adInfo);
        }

        /**
         * Only logs. Install success is reported by AssetDownloadCallback when the package
         * broadcast for the ad arrives.
         */
        @Override
        public void onInstallSuccess() {
            Logger3.debug(Base64DecryptUtils.decrypt(new byte[]{},26), Base64DecryptUtils.decrypt(new byte[]{},235));
        }

        @Override
        public void onDownloadFail(DownloadTask task, int errorCode) {
            Logger3.trace(HexDecryptUtils.decrypt(new byte[]{},233), new Object[]{});
            adHolder.report(AdEvent.APP_DOWNLOAD_FAIL, adInfo);
            if (listener != null) {
                listener.onDownloadFail(task, errorCode);
            }
        }

        @Override
        public void onDownloadPaused(DownloadTask task, int progress) {
            Logger3.trace(Base64DecryptUtils.decrypt(new byte[]{},205), new Object[]{});
            if (listener != null) {
                listener.onDownloadPaused(task, progress);
            }
        }

        @Override
        public void onDownloadUpdate(DownloadTask task) {
            Logger3.debug(Base64DecryptUtils.decrypt(new byte[]{},98), Base64DecryptUtils.decrypt(new byte[]{},13));
            if (listener != null) {
                listener.onDownloadUpdate(task);
            }
        }

        @Override
        public void onDownloadStart(DownloadTask task) {
            Logger3.debug(HexDecryptUtils.decrypt(new byte[]{},159), HexDecryptUtils.decrypt(new byte[]{},56));
            // The record stores a copy stamped with the start time, so later changes to adInfo do
            // not alter it. A null adInfo adds a null record.
            BaseAdInfo logInfo = cloneInfo(adInfo);
            if (logInfo != null) {
                logInfo.setDownloadStartTime(System.currentTimeMillis());
            }
            DownloadRecords.getInstance().add(logInfo);
            adHolder.report(AdEvent.APP_START_DOWNLOAD, adInfo);
            if (listener != null) {
                listener.onDownloadStart(task);
            }
        }

        @Override
        public void onDownloadSuccess(DownloadTask task, final String apkPath) {
            Logger3.trace(HexDecryptUtils.decrypt(new byte[]{},88), new Object[]{});
            adHolder.report(AdEvent.APP_DOWNLOAD_SUCCESS, adInfo);
            if (listener != null) {
                listener.onDownloadSuccess(task, apkPath);
            }
            // The installer is started only when the APK file exists at the reported path;
            // otherwise only the download success is reported.
            if (FileUtils.exists(apkPath)) {
                adHolder.report(AdEvent.APP_INSTALL_START, adInfo);
                DeviceUtils.installApk(context, apkPath);
            }
        }
    }

    /**
     * Watches package broadcasts and reacts only to one for the current ad's package.
     */
    public class AssetDownloadCallback extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            if (action.equals(HexDecryptUtils.decrypt(new byte[]{},194))
                    || action.equals(Base64DecryptUtils.decrypt(new byte[]{},171))) {
                Uri data = intent.getData();
                if (data == null) {
                    return;
                }
                String packageName = data.getSchemeSpecificPart();
                // adInfo is non-null here because this receiver is registered only from handleAd
                // after adInfo is set.
                if (TextUtils.equals(adInfo.getPackageName(), packageName)) {
                    Logger3.debug(HexDecryptUtils.decrypt(new byte[]{},72), HexDecryptUtils.decrypt(new byte[]{},219));
                    adHolder.report(AdEvent.APP_INSTALL_SUCCESS, adInfo);
                    // Both receivers are dropped after the first matching install, so later
                    // broadcasts for the package are ignored. Unregistering fails with
                    // IllegalArgumentException if release already removed the receiver.
                    unregisterPackageReceiver();
                    try {
                        AdController.this.context.unregisterReceiver(AdController.this.receiver);
                        AdController.this.receiver = null;
                    } catch (IllegalArgumentException e) {
                        Logger3.error(Base64DecryptUtils.decrypt(new byte[]{},209), Base64DecryptUtils.decrypt(new byte[]{},122), e);
                    }
                    // For these ads the new app is launched on the executor. The report chosen is
                    // a package-name or deeplink success, or a deeplink failure.
                    if (adInfo.isAA()) {
                        CacheHelper.executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (adHolder != null && adInfo != null) {
                                    adHolder.report(tryDeeplink(adInfo) ? (TextUtils.isEmpty(adInfo.getDeeplink()) ? AdEvent.APP_LAUNCH_SUCCESS_PACKAGENAME : AdEvent.APP_LAUNCH_SUCCESS_DEEPLINK) : AdEvent.APP_LAUNCH_FAIL_DEEPLINK, adInfo);
                                }
                            }
                        });
                    }
                    // Runs after every matching install, whether or not a launch was attempted.
                    registerLifecycle();
                }
            }
        }
    }

    public final void registerLifecycle() {
        CacheHelper.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The file name is built from the encoded action URL, and adInfo is read when the
                // task runs, not when it is queued.
                FileUtils.delete(AdManager.getExternalDir(AdController.this.context) + HexDecryptUtils.decrypt(new byte[]{},48) + Request.encode(AdController.this.adInfo.getActionUrl()) + Base64DecryptUtils.decrypt(new byte[]{},203));
            }
        });
    }

}
