/*
 * Drives the plug-in's start through SdkInitializer and checks what it leaves behind: the resource
 * and APK managers, the user agent, ForegroundTracker and ActivityStateTracker following
 * Robolectric activities, the delayed CrashHandler, and AppInstallTracker's install-time reports.
 * Work the initializer starts in the background is waited for by polling ReportSender.sent, while
 * work posted to the main thread only runs once the test idles the main Looper. find is static and
 * package-visible so the other tests of this package can import it to look up a sent report by id.
 */
package com.qq.ads.comm.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.report.ReportRequest;
import com.qq.e.comm.plugin.report.ReportSender;
import com.qq.e.comm.plugin.resource.ResourceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

// The ad plug-in's start as the ad SDK's plug-in loader runs it, and the trackers and reports it starts.
@RunWith(RobolectricTestRunner.class)
public class PluginStartTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Sent reports are cleared so that find cannot return a request left by an earlier test.
        ReportSender.sent.clear();
        // every hidden settings key is "", so this one value switches them all
        SdkContext.getInstance().init(app, new JSONObject("{\"\": 2}"));
    }

    /**
     * Scans ReportSender.sent in order and returns the first request with a matching id, or null
     * when none was sent; a later request with the same id is never returned.
     */
    static ReportRequest find(int id) {
        for (ReportRequest request : ReportSender.sent) {
            if (request.id == id) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void initStartsTheStepsInTheBackgroundAndTheUserAgentWhenIdle() throws Exception {
        SdkInitializer.initSdkWithConfig(app, new JSONObject("{\"\": 2}"));
        // Polls at most 100 times at 50 ms, about five seconds, because the steps run off the test
        // thread; the loop ends as soon as report 1130005 appears.
        for (int i = 0; i < 100 && find(1130005) == null; i++) {
            Thread.sleep(50);
        }
        // The loop waits only for the report, so the resource step has to be finished by the time
        // the report is out.
        assertTrue(ResourceManager.done);
        // the host asks for none of the permissions that the target-SDK check looks for
        assertNotNull(find(1130005));
        // Idling the main Looper runs the work init posted there; only after that does the test
        // expect the APK manager to be initialised and the user agent to be filled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ApkManager.getInstance().initialized);
        assertFalse(SdkContext.getInstance().getDeviceStatus().userAgent.isEmpty());

        // An activity built after init shows that the lifecycle callbacks are in place: the app
        // counts as foreground and the activity's hash is recorded under its task id.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ForegroundTracker.getInstance().isForeground());
        assertTrue(ActivityStateTracker.getInstance().taskStates.get(activity.getTaskId()).containsKey(activity.hashCode()));
    }

    @Test
    public void activityStateTrackerMarksTheActivityThatFollowsAStoppedOne() {
        // Only the activity callbacks are registered here, without the rest of the start.
        SdkInitializer.registerActivityCallbacks(app);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // first is stopped before second is set up, so second follows a stopped activity and
        // becomes the foreground hash; destroying second resets the hash to 0.
        first.pause().stop();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(second.get().hashCode(), ActivityStateTracker.getInstance().getForegroundHash());
        second.pause().stop().destroy();
        assertEquals(0, ActivityStateTracker.getInstance().getForegroundHash());
    }

    @Test
    public void foregroundTrackerRunsAPostedTaskWhileInFront() {
        // A new tracker rather than the singleton, so its foreground state comes only from the
        // activity built below.
        ForegroundTracker tracker = new ForegroundTracker();
        tracker.init(app);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        final List<String> ran = new ArrayList<>();
        // postCallback returns true while the app is in front; the task asks to be dropped on
        // going to the background but not on coming to the foreground.
        assertTrue(tracker.postCallback(new ForegroundTracker.Task() {
            public void run2() {
                ran.add("task");
            }

            public boolean shouldRemoveOnForeground() {
                return false;
            }

            public boolean shouldRemoveOnBackground() {
                return true;
            }
        }));
        // Two seconds of main-Looper time are enough for the posted task to run, and it is
        // expected to run exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(1, ran.size());
        controller.pause().stop();
        assertFalse(tracker.isForeground());
        // After the activity stops the tracker is in the background, and posting now returns
        // false.
        assertFalse(tracker.postCallback(null));
    }

    @Test
    public void crashHandlerIsInstalledAfterItsDelayAndHandsCrashesOn() throws Exception {
        final List<Throwable> handed = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                handed.add(e);
            }
        };
        // The default handler is JVM-wide, so the current one is saved and restored in finally to
        // keep the test's handler away from other tests.
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(previous);
        try {
            CrashHandler.scheduleCrashHandling();
            // Polls for about five seconds until the default handler changes, because
            // scheduleCrashHandling installs its handler only after a delay.
            for (int i = 0; i < 100 && Thread.getDefaultUncaughtExceptionHandler() == previous; i++) {
                Thread.sleep(50);
            }
            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            assertNotEquals(previous, installed);
            RuntimeException crash = new RuntimeException("boom");
            // Calling the installed handler directly must pass the same throwable on to the
            // handler it replaced.
            installed.uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handed.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    @Test
    public void installTimeOfAnInstalledAppIsReported() throws Exception {
        // The test app's own package is installed, so reporting it produces report 1006.
        AppInstallTracker.reportInstallTime(app, app.getPackageName(), null, "t");
        // the event's field names are hidden: they all fall on one key
        assertNotNull(find(1006));
        // The config's value is a JSON string that maps the label own to the test app's package,
        // so reportInstalledApps is expected to record an install time under own.
        SdkContext.getInstance().init(app, new JSONObject().put("", "{\"own\":\"" + app.getPackageName() + "\"}"));
        AppInstallTracker.reportInstalledApps(app);
        assertTrue(AppInstallTracker.installTimes.containsKey("own"));
    }
}
