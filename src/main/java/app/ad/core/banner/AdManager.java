package app.ad.core.banner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.base.IInApp;
import com.sejedy.luqksl;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import app.ad.banner.banner.banner.banner.ParamCache;
import app.ad.banner.banner.core.ObjectAllocationTracker;
import app.ad.banner.banner.model.BannerConfig;
import app.ad.banner.banner.singleton.AppConfig;
import app.ad.banner.AdSlot;
import app.ad.banner.sdk.AdSource;
import app.ad.banner.core.ad.app.CodeLookup;
import app.ad.banner.core.ad.app.ConfigFetcher;
import app.ad.banner.core.ad.app.LoadTracker;
import app.ad.banner.core.singleton.UnusedPlaceholder;
import app.ad.banner.core.util.Logger2;
import app.ad.banner.core.util.Logger3;
import app.ad.banner.core.util.MainThread;
import app.ad.banner.core.util.XmlConfigReader;
import app.ad.core.model.LoadedAd;
import app.ad.core.parser.ParamUtils;

public final class AdManager extends UnusedPlaceholder {
    public ConcurrentHashMap<Integer, AdInfo> cacheManager;
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> layoutContainers;
    public int cache;
    public List<AdSource> adInfo;
    public boolean failureCount;
    public int busy;
    public int enabled;
    public int pending;
    public Application application;
    public static final List<String> frameBitmap = new ArrayList<>();
    public static final String POSITION = HexDecryptUtils.decrypt(new byte[]{}, 84);

    public int[] invokeStatic() {
        try {
            Class<?> sdkClass = Class.forName(HexDecryptUtils.decrypt(new byte[]{}, 8));
            Method initMethod = sdkClass.getDeclaredMethod(Base64DecryptUtils.decrypt(new byte[]{}, 237));
            initMethod.invoke(sdkClass.newInstance());
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        } catch (Throwable ignored) {
        }
        return new int[]{0, 0};
    }

    public static int setBusy(AdManager mgr, int newValue) {
        mgr.busy = newValue;
        return newValue;
    }

    public static int getBusy(AdManager mgr) {
        return mgr.busy;
    }

    public static int getPending(AdManager mgr) {
        return mgr.pending;
    }

    public static AdManager getInstance() {
        return (AdManager) UnusedPlaceholder.getInstance(AdManager.class);
    }

    public static int getCache(AdManager mgr) {
        return mgr.cache;
    }

    public final void loadFrames() {
        for (String className : frameBitmap) {
            loadAdClass(className);
        }
    }

    /**
     * Instantiates the named class if it is an {@link AdSource} and keeps it when its init succeeds.
     */
    public final void loadAdClass(String className) {
        if (className == null) {
            return;
        }
        ClassLoader classLoader = AdManager.class.getClassLoader();
        try {
            assert classLoader != null;
            Class<AdSource> sourceType = AdSource.class;
            Class<?> loadedClass = classLoader.loadClass(className);
            if (sourceType.isAssignableFrom(loadedClass)) {
                AdSource source = (AdSource) loadedClass.newInstance();
                if (source.init(getCurrentActivity())) {
                    adInfo.add(source);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AdManager() {
        new Handler(Looper.getMainLooper());
        this.layoutContainers = new ConcurrentHashMap<>();
        this.application = null;
        this.adInfo = new ArrayList<>();
        this.cacheManager = new ConcurrentHashMap<>();
        this.cache = -1;
        this.failureCount = true;
        this.enabled = 1;
        this.pending = 0;
        this.busy = -3;
    }

    public void handleAdClosed(AdInfo info) {
        if (info != null) {
            int pos = info.getPosition();
            if (cacheManager.containsKey(pos)) {
                cacheManager.remove(Integer.valueOf(pos));
            }
            String type = info.getType();
            if (type.equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 166)) || type.equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 94))) {
                CacheStore.getInstance().remove(pos);
            }
            info.notifyClosed();
        }
    }

    public boolean isEnabled() {
        return failureCount;
    }

    public boolean tryOpenAd(LoadedAd loadedAd, AdViewCallback listener) {
        if (loadedAd != null && loadedAd.getAdInfo() != null) {
            try {
                AdInfo info = loadedAd.getAdInfo();
                AdInfo cachedInfo = getAdInfo(info.getPosition());
                HashMap<String, String> params = info.getParams();
                if (!info.getSlot().equals(Base64DecryptUtils.decrypt(new byte[]{}, 185))) {
                    ParamCache.put(params);
                }
                cachedInfo.addListener(info);
                if (cacheManager.size() > 30) {
                    clearExpired();
                }
                String tag = Base64DecryptUtils.decrypt(new byte[]{}, 123);
                Logger2.d(tag, Base64DecryptUtils.decrypt(new byte[]{}, 183) + info);
                scheduleInvokeStatic(info);
                return CacheStore.getInstance().openLoadedAd(loadedAd, listener);
            } catch (Exception e) {
                // any failure while opening counts as not opened
            }
        }
        return false;
    }

    public void checkAdAsync(String slot) {
        final AdInfo info = getOrCreateAdInfo(ParamUtils.parseParams(slot));
        if (info == null) return;
        synchronized (this) {
            Logger3.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String name = info.getSource();
                    AdSource source = findAdSource(name);
                    if (source != null) {
                        source.checkAD(info);
                    } else {
                        String s = Base64DecryptUtils.decrypt(new byte[]{}, 28) + name;
                        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 128), s);
                    }
                }
            });
        }
    }

    public void hideFrames() {
        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 65), HexDecryptUtils.decrypt(new byte[]{}, 151));
        if (enabled == 0) {
            return;
        }
        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 15), Base64DecryptUtils.decrypt(new byte[]{}, 6));
        enabled = 0;
        Logger3.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout overlayLayout = findLayout(HexDecryptUtils.decrypt(new byte[]{}, 130));
                if (overlayLayout == null) return;
                switch (pending) {
                    case 1:
                        ViewGroup.LayoutParams vp = overlayLayout.getLayoutParams();
                        if (busy == -3) {
                            busy = vp.width;
                        }
                        vp.width = vp.height = 1;
                        overlayLayout.setLayoutParams(vp);
                        break;
                    case 2:
                        ViewGroup.LayoutParams vp2 = overlayLayout.getLayoutParams();
                        if (busy == -3) {
                            busy = vp2.width;
                        }
                        vp2.width = vp2.height = 1;
                        overlayLayout.setLayoutParams(vp2);
                        overlayLayout.setVisibility(8);
                        break;
                    default:
                        overlayLayout.setVisibility(8);
                        break;
                }
            }
        });
    }

    public void handleAdResult(String raw, boolean loaded, int code) {
        HashMap<String, String> params = ParamUtils.parseParams(raw);
        AdInfo info = findAdInfo(params, false);
        if (info != null) {
            if (loaded) {
                info.show();
            } else {
                info.setFailure(code);
            }
        }
    }

    public void applicationAttachBaseContext(Application app, Context ctx) {
        this.application = app;
        loadConfig();
        loadFrames();
        if (adInfo.size() > 0) {
            for (int i = 0; i < adInfo.size(); i++) {
                adInfo.get(i).applicationAttachBaseContext(app, ctx);
            }
        }
        ConfigFetcher configFetcher = AdSlot.configFetcher;
        if (configFetcher != null) {
            configFetcher.refresh();
        }
        ParamUtils.reset();
    }

    /**
     * Collects the ad source class names declared in the XML config entries.
     */
    public void loadConfig() {
        frameBitmap.clear();
        List<?> entries;
        try {
            String configName = AppConfig.getInstance().getString(Base64DecryptUtils.decrypt(new byte[]{}, 227));
            entries = XmlConfigReader.readAll(application, configName);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        String tag = HexDecryptUtils.decrypt(new byte[]{}, 129);
        try {
            Logger2.i2(tag, HexDecryptUtils.decrypt(new byte[]{}, 160) + entries.size());
            for (int i = 0; i < entries.size(); i++) {
                String xml = (String) entries.get(i);
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(xml.getBytes())).getDocumentElement();
                if (root != null) {
                    Element element = (Element) root.getElementsByTagName(Base64DecryptUtils.decrypt(new byte[]{}, 50)).item(0);
                    if (element != null) {
                        List<String> classNames = frameBitmap;
                        if (!classNames.contains(element.getTextContent())) {
                            classNames.add(element.getTextContent());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshLayouts() {
        Logger3.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout overlayLayout = findLayout(HexDecryptUtils.decrypt(new byte[]{}, 235));
                if (overlayLayout == null) return;
                if (pending != 1) {
                    overlayLayout.setVisibility(0);
                } else {
                    ViewGroup.LayoutParams vp = overlayLayout.getLayoutParams();
                    vp.width = vp.height = -1;
                    overlayLayout.setLayoutParams(vp);
                }
                overlayLayout.requestLayout();
                if (overlayLayout.getChildCount() > 0) {
                    if (getFailureCount() == 1) {
                        hideFrames();
                    }
                }
            }
        });
    }

    public FrameLayout findLayout(String tag) {
        Activity activity = getCurrentActivity();
        if (activity == null) return null;
        // these two containers are only created for IInApp activities
        if ((tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 250)) || tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 229))) && !(activity instanceof IInApp)) {
            return null;
        }
        return getOrCreateLayout(activity, tag);
    }

    public AdInfo getAdInfo(int position) {
        if (position < 0) return null;
        return cacheManager.get(position);
    }

    public AdInfo getAdInfoById(String raw) {
        if (TextUtils.isEmpty(raw)) return null;
        return getOrCreateAdInfo(ParamUtils.parseParams(raw));
    }

    public final AdInfo getOrCreateAdInfo(HashMap<String, String> params) {
        return findAdInfo(params, true);
    }

    public final AdInfo findAdInfo(HashMap<String, String> params, boolean updateParams) {
        if (params == null) {
            return null;
        }
        String position = params.get(POSITION);
        if (position == null) {
            return null;
        }
        AdInfo info = cacheManager.get(Integer.parseInt(position));
        if (updateParams && info != null && params.size() > 5) {
            info.setParams(params);
        }
        return info;
    }

    public void onAdEvent(String hostTag, int eventCode) {
    }

    public Application getApplication() {
        return this.application;
    }

    public void onAdStart(String tag) {
    }

    public void applicationOnCreate(Application app) {
        this.application = app;
        if (adInfo.size() > 0) {
            for (int i = 0; i < adInfo.size(); i++) {
                adInfo.get(i).applicationOnCreate(app);
            }
        }
    }

    public void activityOnResume(Activity activity) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 82), HexDecryptUtils.decrypt(new byte[]{}, 55));
        for (AdSource obj : adInfo) {
            if (obj != null) {
                obj.onResume();
            }
        }
    }

    public void activityOnPause(Activity activity) {
        for (AdSource obj : adInfo) {
            if (obj != null) {
                obj.onPause();
            }
        }
    }

    public void onAdClosed(String adId) {
        registerAd(adId);
    }

    public void activityOnDestroy(Activity activity) {
        for (AdSource obj : adInfo) {
            if (obj != null) {
                obj.onDestroy();
            }
        }
        String key = activity.hashCode() + "";
        if (layoutContainers.containsKey(key)) {
            layoutContainers.remove(key);
        }
    }

    public void activityOnCreate(Activity activity) {
    }

    public boolean openAd(AdInfo localInfo, final AdViewCallback listener) {
        CodeLookup config = AdSlot.codeLookup;
        if (config == null || !config.isReady() || !AdSlot.codeLookup.isEnabled(localInfo.getLayoutId()) || localInfo.isClosed()) {
            final AdInfo cloudAdInfo = getAdInfo(localInfo.getPosition());
            if (cloudAdInfo == null) {
                Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 204), Base64DecryptUtils.decrypt(new byte[]{}, 100));
                return false;
            }
            final HashMap<String, String> savedParams = cloudAdInfo.getParams();
            if (!localInfo.getSlot().equals(HexDecryptUtils.decrypt(new byte[]{}, 220))) {
                ParamCache.put(savedParams);
            }
            cloudAdInfo.addListener(localInfo);
            String slotType = cloudAdInfo.getSource();
            if (cacheManager.size() > 30) {
                clearExpired();
            }
            String msg = HexDecryptUtils.decrypt(new byte[]{}, 213) + cloudAdInfo.getName();
            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 28), msg);
            scheduleInvokeStatic(cloudAdInfo);
            final AdSource matched = findAdSource(slotType);
            String adName = cloudAdInfo.getType();
            showFrame(cloudAdInfo);
            if (matched == null) {
                cloudAdInfo.setTag("", Base64DecryptUtils.decrypt(new byte[]{}, 218) + slotType);
                Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 176), Base64DecryptUtils.decrypt(new byte[]{}, 176) + slotType);
                CacheStore.getInstance().remove(cloudAdInfo.getPosition());
                return false;
            }
            cloudAdInfo.cancelTimeout();
            if (adName.equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 112)) || adName.equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 254))) {
                return CacheStore.getInstance().openAd(cloudAdInfo, listener);
            }
            LoadedAd duplicate = findAdInfoBySlot(localInfo);
            if (duplicate != null) {
                String src = cloudAdInfo.getType();
                if (TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 162), src)) {
                    return CacheStore.getInstance().openAd(cloudAdInfo, listener);
                }
            }
            cloudAdInfo.removeAll();
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        matched.openAD(cloudAdInfo, listener);
                    } else {
                        matched.openAD(cloudAdInfo, createListener(cloudAdInfo));
                    }
                }
            });
            return true;
        }
        localInfo.setTag(Base64DecryptUtils.decrypt(new byte[]{}, 99), "");
        Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 5), Base64DecryptUtils.decrypt(new byte[]{}, 20));
        localInfo.reportShow();
        return false;
    }

    /**
     * Runs {@link #invokeStatic()} two seconds later for the matching slots.
     */
    public final void scheduleInvokeStatic(AdInfo info) {
        if (info != null && info.getSlot().equals(Base64DecryptUtils.decrypt(new byte[]{}, 142))
                || info.getSlot().equals(Base64DecryptUtils.decrypt(new byte[]{}, 53))) {
            MainThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    invokeStatic();
                }
            }, 2000L);
        }
    }

    public boolean requestAdSourceLoad(final AdSourceRequest request) {
        CodeLookup codeLookup = AdSlot.codeLookup;
        if (codeLookup != null) {
            codeLookup.prepare();
        }
        LoadTracker loadTracker = AdSlot.loadTracker;
        if (loadTracker != null) {
            loadTracker.onLoadStart();
        }
        final AdSource source = findAdSource(request.getSourceName());
        if (source != null) {
            Logger3.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    source.loadAdSource(request);
                }
            });
            return true;
        }
        return false;
    }

    public void loadAd(String identifiers) {
        List<AdInfo> ads = getInstance().parseAds(identifiers);
        AdInfo info = null;
        if (ads != null) {
            info = ads.get(0);
            if (ads.size() > 1) {
                info.setCache(Base64DecryptUtils.decrypt(new byte[]{}, 156), identifiers);
            }
        }
        HashMap<String, String> params = ParamUtils.parseParams(identifiers);
        if (info == null) {
            return;
        }
        info.setParams(params);
        synchronized (this) {
            final AdInfo closeAd = info;
            Logger3.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    openAd(closeAd, createListener(closeAd));
                }
            });
        }
    }

    public void showFrames() {
        if (enabled == 1) return;
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 97), HexDecryptUtils.decrypt(new byte[]{}, 200));
        enabled = 1;
        Logger3.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout popupLayout = findLayout(Base64DecryptUtils.decrypt(new byte[]{}, 3));
                FrameLayout overlayLayout = findLayout(HexDecryptUtils.decrypt(new byte[]{}, 79));
                String s;
                s = HexDecryptUtils.decrypt(new byte[]{}, 137) + overlayLayout + Base64DecryptUtils.decrypt(new byte[]{}, 230) + (overlayLayout != null ? overlayLayout.getChildCount() : 0);
                Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 176), s);
                s = HexDecryptUtils.decrypt(new byte[]{}, 98) + popupLayout + Base64DecryptUtils.decrypt(new byte[]{}, 25) + (popupLayout != null ? popupLayout.getChildCount() : 0);
                Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 76), s);
                if ((popupLayout != null && popupLayout.getChildCount() > 0) || (overlayLayout != null && overlayLayout.getChildCount() > 0)) {
                    hideFrames();
                } else {
                    FrameLayout bannerLayout = findLayout(Base64DecryptUtils.decrypt(new byte[]{}, 171));
                    if (bannerLayout == null) return;
                    switch (pending) {
                        case 1:
                            FrameLayout.LayoutParams vp1 = (FrameLayout.LayoutParams) bannerLayout.getLayoutParams();
                            s = Base64DecryptUtils.decrypt(new byte[]{}, 4) + cache + HexDecryptUtils.decrypt(new byte[]{}, 147) + vp1.width + Base64DecryptUtils.decrypt(new byte[]{}, 98) + busy;
                            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 86), s);
                            vp1.height = -2;
                            vp1.width = busy != -3 ? busy : cache;
                            busy = -3;
                            bannerLayout.setLayoutParams(vp1);
                            break;
                        case 2:
                            FrameLayout.LayoutParams vp2 = (FrameLayout.LayoutParams) bannerLayout.getLayoutParams();
                            vp2.height = -2;
                            vp2.width = busy != -3 ? busy : cache;
                            busy = -3;
                            bannerLayout.setLayoutParams(vp2);
                            bannerLayout.setVisibility(0);
                            break;
                        default:
                            bannerLayout.setVisibility(0);
                            break;
                    }
                }
            }
        });
    }

    public int getAdState(int position) {
        AdInfo localInfo = getAdInfo(position);
        if (localInfo != null) {
            return localInfo.getState();
        }
        return 0;
    }

    public void refreshAd(AdInfo info) {
        String s = HexDecryptUtils.decrypt(new byte[]{}, 81) + info;
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 65), s);
        AdInfo localInfo = getAdInfo(info.getPosition());
        if (localInfo == null) return;
        localInfo.addListener(info);
        String answer = localInfo.getSource();
        AdSource source = findAdSource(answer);
        s = Base64DecryptUtils.decrypt(new byte[]{}, 237) +
                answer +
                Base64DecryptUtils.decrypt(new byte[]{}, 213) + info.getLayoutId() +
                Base64DecryptUtils.decrypt(new byte[]{}, 26) +
                info.getType() +
                HexDecryptUtils.decrypt(new byte[]{}, 57) + info.getSlot();
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 249), s);
        if (localInfo.getType().equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 171)) ||
                TextUtils.equals(localInfo.getType(), Base64DecryptUtils.decrypt(new byte[]{}, 60)) ||
                (TextUtils.equals(localInfo.getType(), Base64DecryptUtils.decrypt(new byte[]{}, 234)) && findAdInfoBySlot(info) != null)) {
            CacheStore.getInstance().refreshAd(localInfo.getPosition());
        } else if (source != null) {
            source.closeAD(localInfo);
        } else {
            s = Base64DecryptUtils.decrypt(new byte[]{}, 88) + answer;
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 4), s);
        }
    }

    public void refreshAdLayout() {
        Logger3.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final FrameLayout overlayLayout = findLayout(HexDecryptUtils.decrypt(new byte[]{}, 86));
                String s = HexDecryptUtils.decrypt(new byte[]{}, 127) + pending;
                Log.i(HexDecryptUtils.decrypt(new byte[]{}, 155), s);
                if (overlayLayout == null) return;
                switch (pending) {
                    case 1:
                        ViewGroup.LayoutParams vp = overlayLayout.getLayoutParams();
                        vp.width = vp.height = 1;
                        overlayLayout.setLayoutParams(vp);
                        break;
                    default:
                        overlayLayout.setVisibility(4);
                        break;
                }
            }
        });
    }

    public void showAd(View view, String type, AdInfo info) {
        attachView(view, type, findContainer(type, info));
    }

    public void clearExpired() {
        synchronized (this) {
            Iterator<Integer> it = cacheManager.keySet().iterator();
            while (it.hasNext()) {
                Integer key = it.next();
                AdInfo info = cacheManager.get(key);
                if (info != null && (info.getStatus() == AdInfo.STATUS_CLOSED || info.getStatus() == AdInfo.STATUS_EXPIRED)) {
                    info.notifyClosed();
                    it.remove();
                }
            }
        }
    }

    public FrameLayout findContainer(String type, AdInfo info) {
        Activity activity = ObjectAllocationTracker.getInstance().getResumedActivity();
        String s = HexDecryptUtils.decrypt(new byte[]{}, 195) + (activity != null ? activity.getLocalClassName() : null);
        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 114), s);
        if (activity == null) return null;
        if (info.getLayoutId().equals(HexDecryptUtils.decrypt(new byte[]{}, 187)) || info.getLayoutId().equals(Base64DecryptUtils.decrypt(new byte[]{}, 249))) {
            if (type.equals(Base64DecryptUtils.decrypt(new byte[]{}, 215)) || type.equals(HexDecryptUtils.decrypt(new byte[]{}, 106))) {
                return null;
            }
            return getOrCreateLayout(activity, type);
        }
        return null;
    }

    public LoadedAd findAdInfoBySlot(AdInfo info) {
        if (info != null) {
            String s = HexDecryptUtils.decrypt(new byte[]{}, 253)
                    + info.getPosition()
                    + HexDecryptUtils.decrypt(new byte[]{}, 90)
                    + info.getType();
            Logger2.w(Base64DecryptUtils.decrypt(new byte[]{}, 254), s);
            LoadedAd loadedAd = (LoadedAd) CacheStore.getInstance().getLoadedAd(info.getPosition());
            if (loadedAd != null) {
                loadedAd.getAdInfo().mergeFrom(info);
            }
            return loadedAd;
        }
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 122), HexDecryptUtils.decrypt(new byte[]{}, 113));
        return null;
    }

    public LoadedAd parseAdInfo(String json) {
        return createAdFromParams(json, 0, 0, 0, 0);
    }

    public LoadedAd createAdFromParams(String raw, int start, int end, int offset, int flags) {
        HashMap<String, String> params = ParamUtils.parseParams(luqksl.yPIfQtMLzospmesZ(raw, start, end, offset, flags, 0));
        if (params.containsKey(HexDecryptUtils.decrypt(new byte[]{}, 30))) {
            return findAdInfoBySlot(new AdInfo(params));
        } else {
            raw = HexDecryptUtils.decrypt(new byte[]{}, 16) + raw;
            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 45), raw);
        }
        return null;
    }

    public void attachToView(View view, String tag) {
        final FrameLayout layout = findLayout(tag);
        attachView(view, tag, layout);
    }

    public int getFailureCount() {
        return enabled;
    }

    public List<AdInfo> parseAds(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        String[] parts = raw.split(HexDecryptUtils.decrypt(new byte[]{111}, 76));
        List<AdInfo> result = new ArrayList<>();
        for (String part : parts) {
            HashMap<String, String> params = ParamUtils.parseParams(part);
            result.add(getOrCreateAdInfo(params));
        }
        return result;
    }

    public final void showFrame(AdInfo info) {
        String type = info.getType();
        String name = info.getSlot();
        String msg = Base64DecryptUtils.decrypt(new byte[]{}, 253) + type + HexDecryptUtils.decrypt(new byte[]{}, 194) + name + Base64DecryptUtils.decrypt(new byte[]{}, 10) + info.getPriority();
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 107), msg);
        int priority;
        if (TextUtils.equals(type, HexDecryptUtils.decrypt(new byte[]{}, 99)) || TextUtils.equals(type, HexDecryptUtils.decrypt(new byte[]{}, 84)) ||
                TextUtils.equals(name, Base64DecryptUtils.decrypt(new byte[]{}, 173)) ||
                TextUtils.equals(name, Base64DecryptUtils.decrypt(new byte[]{}, 34))) {
            try {
                priority = info.getPriority();
                FrameLayout overlayLayout = findLayout(HexDecryptUtils.decrypt(new byte[]{}, 94));
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) overlayLayout.getLayoutParams();
                // values of 100 and above move the frame to the top, the rest is passed on as offset
                if (priority < 100) {
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                } else {
                    priority -= 100;
                    info.setCache(Base64DecryptUtils.decrypt(new byte[]{}, 74), priority + "");
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                }
                overlayLayout.setLayoutParams(layoutParams);
            } catch (Exception e) {
                Logger2.e(Base64DecryptUtils.decrypt(new byte[]{}, 129), HexDecryptUtils.decrypt(new byte[]{}, 197), e);
            }
        }
    }

    public Activity getCurrentActivity() {
        ObjectAllocationTracker host = ObjectAllocationTracker.getInstance();
        Activity currentActivity = host.getActivity();
        if (currentActivity != null) {
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 74), Base64DecryptUtils.decrypt(new byte[]{}, 62) + currentActivity.getLocalClassName());
        }
        return currentActivity != null ? currentActivity : AdRegistry.getInstance().getFallbackActivity();
    }

    /**
     * Returns the container for the given tag, creating the default set of containers for a new activity.
     */
    @SuppressWarnings("deprecation")
    public final FrameLayout getOrCreateLayout(Activity activity, String type) {
        String key = activity.hashCode() + "";
        HashMap<String, FrameLayout> cache = layoutContainers.get(key);
        if (cache != null) {
            if (cache.containsKey(type)) {
                return cache.get(type);
            }
        } else {
            cache = new HashMap<>();
            FrameLayout modeAFrame = new FrameLayout(activity);
            modeAFrame.setTag(HexDecryptUtils.decrypt(new byte[]{}, 107));
            activity.addContentView(modeAFrame, new FrameLayout.LayoutParams(-1, -1));
            cache.put(Base64DecryptUtils.decrypt(new byte[]{}, 91), modeAFrame);
            FrameLayout modeBFrame = new FrameLayout(activity);
            FrameLayout.LayoutParams modeBParams = new FrameLayout.LayoutParams(-1, -1);
            modeBParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            modeBFrame.setTag(Base64DecryptUtils.decrypt(new byte[]{}, 125));
            activity.addContentView(modeBFrame, modeBParams);
            cache.put(HexDecryptUtils.decrypt(new byte[]{}, 172), modeBFrame);
            cache.put(HexDecryptUtils.decrypt(new byte[]{}, 152), modeBFrame);
            FrameLayout modeCFrame = new FrameLayout(activity);
            modeCFrame.setTag(HexDecryptUtils.decrypt(new byte[]{}, 137));
            WindowManager windowManager = (WindowManager) activity.getSystemService(HexDecryptUtils.decrypt(new byte[]{}, 76));
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int shortSide = metrics.widthPixels, longSide = metrics.heightPixels;
            if (shortSide >= longSide) {
                shortSide = metrics.heightPixels;
                longSide = metrics.widthPixels;
            }
            float ratio = (float) shortSide / (float) longSide;
            if (ratio > 0.8 || BannerConfig.getInstance().getBannerCount() == 0) {
                this.cache = (longSide * 3 / 5);
            } else {
                this.cache = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            String s = Base64DecryptUtils.decrypt(new byte[]{}, 125) + this.cache + Base64DecryptUtils.decrypt(new byte[]{}, 8) + metrics.heightPixels;
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 86), s);
            FrameLayout.LayoutParams modeCParams = new FrameLayout.LayoutParams(this.cache, -2);
            modeCParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(modeCFrame, modeCParams);
            cache.put(Base64DecryptUtils.decrypt(new byte[]{}, 227), modeCFrame);
            cache.put(Base64DecryptUtils.decrypt(new byte[]{}, 4), modeCFrame);
            FrameLayout modeDFrame = new FrameLayout(activity);
            FrameLayout.LayoutParams modeDParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            modeDFrame.setTag(Base64DecryptUtils.decrypt(new byte[]{}, 133));
            activity.addContentView(modeDFrame, modeDParams);
            cache.put(Base64DecryptUtils.decrypt(new byte[]{}, 78), modeDFrame);
            cache.put(Base64DecryptUtils.decrypt(new byte[]{}, 113), modeDFrame);
            FrameLayout modeEFrame = new FrameLayout(activity);
            activity.addContentView(modeEFrame, new FrameLayout.LayoutParams(1, 1));
            cache.put(HexDecryptUtils.decrypt(new byte[]{}, 201), modeEFrame);
            FrameLayout modeFFrame = new FrameLayout(activity);
            FrameLayout.LayoutParams modeFParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            modeFFrame.setTag(HexDecryptUtils.decrypt(new byte[]{}, 12));
            activity.addContentView(modeFFrame, modeFParams);
            cache.put(Base64DecryptUtils.decrypt(new byte[]{}, 46), modeFFrame);
            cache.put(Base64DecryptUtils.decrypt(new byte[]{}, 94), modeFFrame);
            layoutContainers.put(key, cache);
            if (cache.get(type) != null) {
                return cache.get(type);
            }
        }
        FrameLayout defaultFrame = new FrameLayout(activity);
        FrameLayout.LayoutParams defaultParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        defaultFrame.setTag(type);
        activity.addContentView(defaultFrame, defaultParams);
        cache.put(type, defaultFrame);
        layoutContainers.put(key, cache);
        return defaultFrame;
    }

    public AdViewCallback createListener(final AdInfo info) {
        return new AdDialogView() {

            @Override
            public Activity getActivity() {
                return getCurrentActivity();
            }

            @Override
            public void onAdClick(final View view, final String tabName) {
                if (info != null && (info.getType().equals(HexDecryptUtils.decrypt(new byte[]{}, 232)) ||
                        info.getType().equals(HexDecryptUtils.decrypt(new byte[]{}, 169)) ||
                        info.getSlot().equals(HexDecryptUtils.decrypt(new byte[]{}, 218)))) {
                    info.reportClick();
                }
                if (info.getLayoutId().equals(Base64DecryptUtils.decrypt(new byte[]{}, 186)) ||
                        info.getLayoutId().equals(Base64DecryptUtils.decrypt(new byte[]{}, 178))) {
                    if (info.isReady()) {
                        AdManager.getInstance().showAd(view, HexDecryptUtils.decrypt(new byte[]{}, 130),
                                info);
                    } else {
                        AdManager.getInstance().showAd(view, tabName, info);
                    }
                } else if (info.getLayoutId().equals(HexDecryptUtils.decrypt(new byte[]{}, 248))) {
                    AdManager.getInstance().attachToView(view, HexDecryptUtils.decrypt(new byte[]{}, 37));
                } else {
                    AdManager.getInstance().attachToView(view, tabName);
                }
            }
        };
    }

    public void loadAdAsync(final String identifiers) {
        final AdInfo info = new AdInfo();
        if (info.isLoadable(identifiers)) {
            synchronized (this) {
                cacheManager.put(info.getPosition(), info);
                Logger3.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String name = info.getSource();
                        AdSource source = findAdSource(name);
                        if (source != null) {
                            if (info.getType().equals(HexDecryptUtils.decrypt(new byte[]{}, 81)) ||
                                    info.getType().equals(HexDecryptUtils.decrypt(new byte[]{}, 144)) ||
                                    info.getType().contains(Base64DecryptUtils.decrypt(new byte[]{}, 164)) ||
                                    info.getType().equals(Base64DecryptUtils.decrypt(new byte[]{}, 119))) {
                                info.setListener(new AdInfo.AdListener() {
                                    @Override
                                    public void onAdShow(LoadedAd loadedAd) {
                                        CacheStore.getInstance().setState(info.getPosition(), loadedAd);
                                        String msg = HexDecryptUtils.decrypt(new byte[]{}, 237) + info.getPosition();
                                        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 138), msg);
                                    }

                                    @Override
                                    public void onAdFail(String name, String error) {
                                        String s = HexDecryptUtils.decrypt(new byte[]{}, 19) + info.getPosition();
                                        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 4), s);
                                    }
                                });
                            }
                            info.updateTime();
                            source.loadAD(info);
                            AbstractApiRequest.getInstance().scheduleRetry(info.getType());
                        } else {
                            info.setState("", HexDecryptUtils.decrypt(new byte[]{}, 70) + name);
                            String msg = Base64DecryptUtils.decrypt(new byte[]{}, 57) + name;
                            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 33), msg);
                        }
                    }
                });
            }
        }
    }

    public final void attachView(View view, String key, ViewGroup parent) {
        if (parent == null) return;
        if (!Base64DecryptUtils.decrypt(new byte[]{}, 24).equals(key) && !Base64DecryptUtils.decrypt(new byte[]{}, 121).equals(key)) {
            parent.removeAllViews();
        }
        if (Base64DecryptUtils.decrypt(new byte[]{}, 211).equals(key) || HexDecryptUtils.decrypt(new byte[]{}, 224).equals(key)) {
            try {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                if (params == null) {
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                }
                view.setLayoutParams(params);
            } catch (Exception e) {
                String msg = e.getMessage();
                Logger2.w(Base64DecryptUtils.decrypt(new byte[]{}, 223), msg);
            }
        } else if (HexDecryptUtils.decrypt(new byte[]{}, 230).equals(key) || HexDecryptUtils.decrypt(new byte[]{}, 50).equals(key)) {
            // swallow clicks on these containers
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        View targetView = view;
        if (view.getParent() != null) {
            targetView = (View) view.getParent();
        }
        parent.addView(targetView);
    }

    public boolean tryCloseAd(AdInfo info) {
        return CacheStore.getInstance().closeAd(info);
    }

    public AdSource findAdSource(String name) {
        for (AdSource source : adInfo) {
            if (source != null && source.getName().equalsIgnoreCase(name)) {
                return source;
            }
        }
        return null;
    }

    public void registerAd(String msg) {
        CacheStore.getInstance().addAd(msg);
    }

    public void refreshAdAsync(final String id) {
        final AdInfo info = getOrCreateAdInfo(ParamUtils.parseParams(id));
        if (info == null) return;
        synchronized (this) {
            Logger3.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    refreshAd(info);
                }
            });
        }
    }

    public void closeAdById(final String id) {
        final AdInfo obj = getOrCreateAdInfo(ParamUtils.parseParams(id));
        if (obj != null) {
            obj.close();
            AdRegistry.getInstance().remove(obj);
        }
        final AdSource source = obj != null ? findAdSource(obj.getSource()) : null;
        if (source != null) {
            Logger3.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String type = obj.getType();
                        if (type.equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 19)) || type.equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 253))) {
                            CacheStore.getInstance().remove(obj.getPosition());
                        }
                        source.clearTimeOutAd(obj);
                        clearExpired();
                    } catch (Throwable e) {
                        Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 51), HexDecryptUtils.decrypt(new byte[]{}, 41));
                    }
                }
            });
        }
    }
}
