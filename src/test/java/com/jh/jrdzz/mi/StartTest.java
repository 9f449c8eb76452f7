package com.jh.jrdzz.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.miui.zeus.landingpage.sdk.LandingPageSDK;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import app.core.base.service.registry.api.PluginService;
import app.analytics.report.AnalyticsServiceImpl;
import app.analytics.report.EventTracker;
import app.analytics.report.UsageTimer;
import app.core.module.internal.ActivityLifecycleImpl;
import app.core.module.internal.ChannelManager;
import app.core.module.service.PluginServiceImpl;
import app.core.plugin.prefs.AssetDownloadCallback;
import app.core.shared.base.sdk.bootstrap.Bootstrapper;
import app.core.shared.base.sdk.debug.DebugSettings;
import app.core.shared.base.sdk.startup.AbstractApiRequest;
import app.core.shared.base.sdk.startup.HttpResponse;
import app.core.shared.base.sdk.watcher.Watcher;
import app.plugin.init.LifecycleServiceImpl;
import app.route.AppGlobals;
import platform.core.platform.service.ManagerServiceImpl;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startRunsTheEnabledStepsOnly() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertSame(app, Bootstrapper.getDefault().application);
        assertSame(app, LandingPageSDK.getApplication());
        assertTrue(adsdk.core.shared.base.common.util.AppContextHolder.getContext() instanceof MainApplication);
        assertTrue(sdk.core.core.core.core.assets.download.AssetCache.getInstance().downloader
                instanceof sdk.core.core.core.core.assets.download.AssetDownloader);
        assertTrue(Watcher.getInstance().started);
        assertFalse(((HttpResponse) MainApplication.STARTUP_STEPS[4]).registered);
        assertFalse(((AbstractApiRequest) MainApplication.STARTUP_STEPS[5]).registered);
    }

    @Test
    public void registriesHandTheirServicesToTheStart() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertEquals(7, app.services.size());
        assertTrue(app.services.get(0) instanceof PluginServiceImpl);
        assertTrue(app.services.get(0) instanceof PluginService);
        assertTrue(app.services.get(1) instanceof AssetDownloadCallback);
        assertTrue(app.services.get(2) instanceof ManagerServiceImpl);
        assertTrue(app.services.get(3) instanceof ActivityLifecycleImpl);
        assertTrue(app.services.get(4) instanceof app.module.ad.AppHolder);
        assertTrue(app.services.get(5) instanceof LifecycleServiceImpl);
        assertTrue(app.services.get(6) instanceof AnalyticsServiceImpl);
    }

    @Test
    public void analyticsServiceStartsTheSdkAndItsUsageTimer() {
        assertEquals(MobclickAgent.PageMode.LEGACY_MANUAL, MobclickAgent.pageMode);
        UsageTimer timer = EventTracker.getInstance().handlers.get(0);
        long total = timer.totalSeconds;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS);
        controller.pause();
        assertEquals(total + 8, timer.totalSeconds);
    }

    @Test
    public void startSetsTheGlobalsAndHandsLifecycleEventsToThePlugins() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(application, AppGlobals.getAppContext());
        assertSame(application, app.plugin.init.HttpResponse.getInstance().application);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, AppGlobals.topActivity.get());
    }

    @Test
    public void orderPayServiceHearsTheApplicationAndItsActivities() {
        ChannelManager channels = ChannelManager.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), channels.context);
        Activity activity = Robolectric.buildActivity(Activity.class).create().resume().get();
        assertSame(activity, channels.activity);
    }

    @Test
    public void debugReceiverSwitchesDebugSettingsOnceItsStepRan() {
        Application app = RuntimeEnvironment.getApplication();
        AbstractApiRequest step = new AbstractApiRequest();
        step.closeAd(app);
        step.closeAd(app);
        DebugSettings.enabled = true;
        // every hidden action is the empty string here, so the first ("off") branch matches
        app.sendBroadcast(new Intent(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DebugSettings.enabled);
    }
}
