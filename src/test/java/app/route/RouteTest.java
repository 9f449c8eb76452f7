/*
 * Routing checks: a link opens the landing-page activity, a view intent goes to its single
 * resolved handler, an app is started through its launcher activity, and error logs keep addresses
 * out of the stack trace. Robolectric's package manager is given ResolveInfo entries so intent
 * resolution finds the fake apps, and started activities are read back from the application.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.miui.zeus.landingpage.sdk.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.launch.AppLauncher;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openPageSendsLinksToTheLandingPage() {
        // every hidden prefix and key is "" here: each link takes the landing-page branch, and the
        // last extra (the page type) is the one kept
        assertTrue(IntentLauncher.openPage("https://example.com/a", true, 2));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getExtras().getInt(""));
        // An empty link is expected to return false.
        assertFalse(IntentLauncher.openPage("", false, 0));
    }

    @Test
    public void launchIntentPicksTheOnlyHandler() {
        // The ResolveInfo is registered for this exact intent. With that one handler, the started
        // intent is expected to carry its package.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=x")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.store";
        info.activityInfo.name = "com.store.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, info);
        assertTrue(IntentLauncher.launchIntent(view));
        assertEquals("com.store", shadowOf(app).getNextStartedActivity().getPackage());
    }

    @Test
    public void launchAppStartsTheInstalledLauncher() {
        // Nothing resolves for com.missing yet, so the launch is expected to fail.
        assertFalse(AppLauncher.launchApp(app, "com.missing"));
        // A MAIN plus LAUNCHER intent for the package, which is the query launchApp is expected to
        // resolve.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.game");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.game";
        info.activityInfo.name = "com.game.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(main, info);
        assertTrue(AppLauncher.launchApp(app, "com.game"));
        assertEquals(new ComponentName("com.game", "com.game.Main"), shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void errorLogMasksAddressesInTheStackTrace() {
        Logger2.logError("net", "failed", new RuntimeException("connect 10.1.2.3:80"));
        // Takes the last log line, the one just written.
        ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.startsWith("failed"));
        // The address from the exception message is expected to be masked in the logged text.
        assertFalse(item.msg.contains("10.1.2.3"));
    }
}
