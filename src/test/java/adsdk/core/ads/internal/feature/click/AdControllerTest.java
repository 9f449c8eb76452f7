package adsdk.core.ads.internal.feature.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;
import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.AdAction;
import com.xiaomi.analytics.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import adsdk.core.ads.internal.feature.download.DownloadTask;
import adsdk.core.ads.internal.feature.record.DownloadRecords;
import adsdk.core.ads.internal.mimo.download.AppDownloader;
import adsdk.core.ads.internal.mimo.download.AppHolder;
import adsdk.core.ads.internal.mimo.download.HttpResponse;
import adsdk.core.internal.common.base.analytics.AdEventReporter;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<String> events(String key) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 100 && names.isEmpty(); i++) {
            Thread.sleep(50);
            for (Action action : new ArrayList<>(Analytics.getInstance(app).getTracker(key).tracked)) {
                names.add(((AdAction) action).event);
            }
        }
        return names;
    }

    @Test
    public void clickOnAWebAdOpensTheLandingPageAndReportsIt() throws Exception {
        BaseAdInfo ad = new BaseAdInfo();
        ad.landingPageUrl = "https://example.org/landing";
        AdController<BaseAdInfo> controller = new AdController<>(app, new AdEventReporter<BaseAdInfo>(app, "web"));
        assertTrue(controller.checkClick(ad, ClickAreaType.TYPE_PICTURE));
        assertFalse(controller.checkClick(ad, ClickAreaType.TYPE_COUNTDOWN));
        controller.onClick(ad, ClickAreaType.TYPE_PICTURE);
        assertEquals(Arrays.asList("APP_H5_LAUNCH_START"), events("web"));
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void clickOnADownloadAdWithoutLinkDownloadsAndInstallsTheApk() throws Exception {
        BaseAdInfo ad = new BaseAdInfo();
        ad.appDownloadAd = true;
        ad.packageName = "org.example.game";
        ad.actionUrl = "https://example.org/game.apk";
        AdController<BaseAdInfo> controller = new AdController<>(app, new AdEventReporter<BaseAdInfo>(app, "apk"));
        controller.onClick(ad, ClickAreaType.TYPE_BUTTON);
        assertEquals(Arrays.asList("APP_START_DOWNLOAD"), events("apk"));
        assertTrue(controller.downloadTask.downloading);
        assertEquals("org.example.game", DownloadRecords.getInstance().records.get(0).getPackageName());
        // the system's DownloadManager ends the download: the APK is there and it is installed
        DownloadTask task = controller.downloadTask;
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(shadowOf(manager).getRequest(task.id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        new File(task.path).getParentFile().mkdirs();
        new File(task.path).createNewFile();
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, task.id);
        app.sendBroadcast(done);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = events("apk");
        for (int i = 0; i < 100 && names.size() < 3; i++) {
            names = events("apk");
        }
        // the reports go out on a pool, in any order
        assertEquals(new HashSet<>(Arrays.asList("APP_START_DOWNLOAD", "APP_DOWNLOAD_SUCCESS", "APP_INSTALL_START")), new HashSet<>(names));
        assertFalse(task.downloading);
        assertTrue(shadowOf(app).getReceiversForIntent(done).isEmpty());
        controller.release();
    }

    @Test
    public void downloadWithoutExternalStorageGoesToTheFilesDirectory() {
        BaseAdInfo ad = new BaseAdInfo();
        ad.packageName = "org.example.other";
        ad.actionUrl = "https://example.org/other.apk";
        Context unmounted = new ContextWrapper(app) {
            @Override
            public File getExternalFilesDir(String type) {
                return null;
            }

            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        AdController<BaseAdInfo> controller = new AdController<>(unmounted, new AdEventReporter<BaseAdInfo>(app, "away"));
        controller.download(ad);
        assertTrue(controller.downloadTask.downloading);
        assertTrue(controller.downloadTask.path.startsWith(app.getFilesDir().getAbsolutePath()));
        controller.release();
    }

    @Test
    public void downloaderRegistryKeepsOneLoadedDownloaderPerAd() {
        BaseAdInfo ad = new BaseAdInfo();
        ad.actionUrl = "https://example.org/game.apk";
        ad.packageName = "org.example.game";
        HttpResponse listener = null;
        AppDownloader first = AppHolder.getInstance().getDownloader(app, ad, listener);
        assertNotNull(first);
        assertTrue(first.loaded);
        assertSame(first, AppHolder.getInstance().getDownloader(app, ad, listener));
        HttpResponse later = (HttpResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HttpResponse.class}, (proxy, method, args) -> null);
        AppHolder.getInstance().getDownloader(app, ad, later);
        assertSame(later, ((AppHolder.AdResult) first.listener).delegate);
    }
}
