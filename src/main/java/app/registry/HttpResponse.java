/*
 * Collects a set of shared app objects into public static fields so other code can reach them
 * through this one class. Every field is filled once, in the static initializer, when the class is
 * first initialized. Each field gets whatever AppHolder.adapter returns for the field's declared
 * type. The fields are not final, so a later assignment anywhere replaces the value every reader
 * sees.
 */
package app.registry;

import app.registry.app.AdInfo;
import app.registry.app.AdManager;
import app.registry.app.AbstractApiRequest;
import app.registry.app.AppContextHolder;
import app.registry.app.AdSlot;
import app.registry.app.LocationInfo;
import app.registry.app.CacheHelper;
import app.registry.app.AdEvent2;
import app.registry.app.ScreenSize;
import app.registry.app.AdManager2;
import app.registry.app.Logger2;
import app.registry.app.ConfigFetcher;
import app.registry.app.Request;
import app.registry.app.AdSource;
import app.registry.app.OrderRecord;
import app.registry.app.PrefsStore;
import app.registry.app.AssetDownloadCallback;
import app.registry.app.AppInfo;
import app.registry.app.Logger3;
import app.registry.app.AdDialogView;
import app.registry.app.CacheStore;
import app.registry.app.BitmapConverter;
import app.registry.app.AssetConfigLoader;
import app.registry.app.CodeLookup;
import app.registry.app.BuildInfo;
import app.registry.app.KeyConstants;
import app.registry.app.ServiceLocator;
import app.registry.app.DebugSettings;

public class HttpResponse {

    public static ServiceLocator serviceLocator;

    public static KeyConstants enabled;

    public static Logger3 adInfo;

    public static PrefsStore cacheManager;

    public static AdManager cache;

    public static AppContextHolder failureCount;

    public static ScreenSize imageReady;

    public static AdEvent2 pending;

    public static AdDialogView busy;

    public static AdSlot frameBitmap;

    public static CacheHelper adKey;

    public static LocationInfo rootView;

    public static PrefsStore getAdKey;

    public static AdManager2 skipView;

    public static AbstractApiRequest touchArea;

    public static AssetConfigLoader adIconView;

    public static AdInfo closeButton;

    public static AssetDownloadCallback contentLayout;

    public static BuildInfo mediaView;

    public static Request adType;

    public static ServiceLocator configLoader;

    public static Logger2 adManager2;

    public static ConfigFetcher logger2;

    public static AppInfo orderRecord;

    public static CacheStore appInfo;

    public static OrderRecord configFetcher;

    public static KeyConstants codeLookup;

    public static CodeLookup cacheStore;

    /**
     * Fully qualified because this type has the same simple name as the enclosing class; a bare
     * HttpResponse here would refer to this class itself.
     */
    public static app.registry.app.HttpResponse httpResponse;

    // Every field is resolved through the shared holder's lookup by class
    static {
        // The holder is read once, so every lookup below uses the same adapter reference. If it is
        // null, the first lookup throws, and class initialization fails with
        // ExceptionInInitializerError. After that, any later use of this class gets
        // NoClassDefFoundError.
        AppHolder adapter = AppHolder.adapter;
        serviceLocator = adapter.lookup(ServiceLocator.class);
        enabled = adapter.lookup(KeyConstants.class);
        adInfo = adapter.lookup(Logger3.class);
        cacheManager = adapter.lookup(PrefsStore.class);
        cache = adapter.lookup(AdManager.class);
        failureCount = adapter.lookup(AppContextHolder.class);
        imageReady = adapter.lookup(ScreenSize.class);
        pending = adapter.lookup(AdEvent2.class);
        busy = adapter.lookup(AdDialogView.class);
        frameBitmap = adapter.lookup(AdSlot.class);
        adKey = adapter.lookup(CacheHelper.class);
        rootView = adapter.lookup(LocationInfo.class);
        // PrefsStore is requested a second time, after cacheManager. Whether the two fields share
        // one object depends on what lookup returns for a repeated class.
        getAdKey = adapter.lookup(PrefsStore.class);
        skipView = adapter.lookup(AdManager2.class);
        touchArea = adapter.lookup(AbstractApiRequest.class);
        adIconView = adapter.lookup(AssetConfigLoader.class);
        closeButton = adapter.lookup(AdInfo.class);
        contentLayout = adapter.lookup(AssetDownloadCallback.class);
        mediaView = adapter.lookup(BuildInfo.class);
        adType = adapter.lookup(Request.class);
        // ServiceLocator is requested again, as it was for serviceLocator, so both fields hold
        // whatever lookup returns for that class on each call.
        configLoader = adapter.lookup(ServiceLocator.class);
        adManager2 = adapter.lookup(Logger2.class);
        logger2 = adapter.lookup(ConfigFetcher.class);
        orderRecord = adapter.lookup(AppInfo.class);
        appInfo = adapter.lookup(CacheStore.class);
        configFetcher = adapter.lookup(OrderRecord.class);
        // KeyConstants is looked up again after enabled, so the two fields are filled by separate
        // calls for the same class.
        codeLookup = adapter.lookup(KeyConstants.class);
        cacheStore = adapter.lookup(CodeLookup.class);
        httpResponse = adapter.lookup(app.registry.app.HttpResponse.class);
    }
}
