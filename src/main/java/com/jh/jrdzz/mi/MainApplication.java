package com.jh.jrdzz.mi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.core.support.holder.activity.ActivityHolder;
import app.core.shared.base.sdk.startup.AbstractApiRequest;
import app.core.shared.base.sdk.startup.AdEvent2;
import app.core.shared.base.sdk.startup.AdInfo;
import app.core.shared.base.sdk.startup.AdSlot;
import app.core.shared.base.sdk.startup.AppHolder;
import app.core.shared.base.sdk.startup.HttpResponse;
import app.core.shared.base.sdk.startup.UnusedPlaceholder;
import app.analytics.common.base.service.lifecycle.AppLifecycleService;
import app.core.ui.widget.messaging.api.AdManager;
import app.module.base.core.module.app.CacheHelper;
import app.route.AppGlobals;
import com.xiaomi.ad.common.onetrack.OneTrackManager;

// The application that the manifest names: runs the startup steps and holds the service registries.
public class MainApplication extends Application {

    public static final String TAG = "MainApplication";

    public static final UnusedPlaceholder[] STARTUP_STEPS = {
            new AdInfo(), new AdSlot(), new AdEvent2(), new AppHolder(), new HttpResponse(), new AbstractApiRequest()};

    /** Every service that the registries hold. */
    public final List<Object> services = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppGlobals.appContext = this;
        collect(new com.obvara.ModuleRegistry().getProviders());
        collect(new com.services.ServiceRegistry().getProviders());
        collect(new com.adsdk.registry.ProviderRegistry().getServices());
        collect(new app.core.module.internal.AdManagerRegistry().getProviders());
        collect(new app.module.ad.AdCacheRegistry().getProviders());
        collect(new app.plugin.init.LifecycleRegistry().getProviders());
        collect(new app.analytics.report.AppLifecycleRegistry().getProviders());
        app.ad.core.banner.AdManager.getInstance().applicationAttachBaseContext(this, base);
        for (Object service : services) {
            if (service instanceof AdManager) {
                ((AdManager) service).onApplicationAttachBaseContext(this, base);
            }
            if (service instanceof AppLifecycleService) {
                ((AppLifecycleService) service).onApplicationAttach(this, base);
            }
            if (service instanceof app.plugin.core.service.plugin.app.AdEvent2) {
                ((app.plugin.core.service.plugin.app.AdEvent2) service).ensureInstance();
                ((app.plugin.core.service.plugin.app.AdEvent2) service).onAttachBaseContext(this, base);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityHolder.getInstance());
        adsdk.core.shared.base.common.util.AppContextHolder.init(this);
        sdk.core.core.core.core.assets.download.AssetCache.init(this);
        app.ad.core.banner.AdManager.getInstance().applicationOnCreate(this);
        for (UnusedPlaceholder step : STARTUP_STEPS) {
            if (step.isEnabled()) {
                step.closeAd(this);
                Log.i(TAG, "started " + step.getClass().getName());
            }
        }
        OneTrackManager.getInstance().init(this);
        for (Object service : services) {
            Log.i(TAG, "service " + service.getClass().getName());
            if (service instanceof AdManager) {
                ((AdManager) service).warmUp();
                ((AdManager) service).init(this);
                ((AdManager) service).onApplicationCreate(this);
            }
            if (service instanceof AppLifecycleService) {
                ((AppLifecycleService) service).warmUp();
                ((AppLifecycleService) service).onApplicationCreate(this);
                ((AppLifecycleService) service).init5(this);
            }
            if (service instanceof app.plugin.core.service.plugin.app.AdEvent2) {
                ((app.plugin.core.service.plugin.app.AdEvent2) service).onApplicationCreated(this);
                ((app.plugin.core.service.plugin.app.AdEvent2) service).init2(this);
            }
            if (service instanceof CacheHelper) {
                ((CacheHelper) service).setup(this);
                ((CacheHelper) service).load(null);
                ((CacheHelper) service).closeAd(this);
            }
        }
        registerActivityLifecycleCallbacks(new Lifecycle());
    }

    /** Hands each activity's lifecycle to the lifecycle services and the core ad manager. */
    private final class Lifecycle implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            app.ad.core.banner.AdManager.getInstance().activityOnCreate(activity);
            for (Object service : services) {
                if (service instanceof AdManager) {
                    ((AdManager) service).onActivityCreate(activity);
                }
                if (service instanceof AppLifecycleService) {
                    ((AppLifecycleService) service).onActivityCreated(activity);
                }
                if (service instanceof app.plugin.core.service.plugin.app.AdEvent2) {
                    ((app.plugin.core.service.plugin.app.AdEvent2) service).onActivityCreated(activity);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (Object service : services) {
                if (service instanceof AdManager) {
                    ((AdManager) service).onActivityStart(activity);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            AppGlobals.topActivity = new WeakReference<>(activity);
            app.ad.core.banner.AdManager.getInstance().activityOnResume(activity);
            for (Object service : services) {
                if (service instanceof AdManager) {
                    ((AdManager) service).onActivityResume(activity);
                }
                if (service instanceof AppLifecycleService) {
                    ((AppLifecycleService) service).onActivityResumed(activity);
                }
                if (service instanceof app.plugin.core.service.plugin.app.AdEvent2) {
                    ((app.plugin.core.service.plugin.app.AdEvent2) service).onActivityResumed(activity);
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            app.ad.core.banner.AdManager.getInstance().activityOnPause(activity);
            for (Object service : services) {
                if (service instanceof AdManager) {
                    ((AdManager) service).onActivityPause(activity);
                }
                if (service instanceof AppLifecycleService) {
                    ((AppLifecycleService) service).onActivityPaused(activity);
                }
                if (service instanceof app.plugin.core.service.plugin.app.AdEvent2) {
                    ((app.plugin.core.service.plugin.app.AdEvent2) service).onActivityPaused(activity);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            app.ad.core.banner.AdManager.getInstance().activityOnDestroy(activity);
            for (Object service : services) {
                if (service instanceof AdManager) {
                    ((AdManager) service).onActivityDestroy(activity);
                }
                if (service instanceof AppLifecycleService) {
                    ((AppLifecycleService) service).onActivityDestroyed(activity);
                }
            }
        }
    }

    private void collect(HashMap<Class, SparseArray<Object>> providers) {
        for (SparseArray<Object> implementations : providers.values()) {
            for (int i = 0; i < implementations.size(); i++) {
                services.add(implementations.valueAt(i));
            }
        }
    }
}
