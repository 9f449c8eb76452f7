package com.pelrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.agecheck.AgeCheckActivity;
import com.app.webview.WebViewActivity2;
import com.dialog.ConfirmDialogActivity;
import com.jh.jrdzz.mi.R;
import com.lanvetia.RealNameAuthActivity;
import com.melvodor.RealNameChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui2.DialogCallback;
import app.ui2.DialogPrefs;
import sdk.core.common.common.config.RemoteConfig;
import sdk.core.module.internal.agreement.AdResult;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void agreementGateAsksOnceAndRemembersTheAnswer() {
        DialogPrefs.instance = null; // kept from an earlier test's screen
        final List<String> calls = new ArrayList<>();
        DialogCallback callback = new DialogCallback() {
            public void onProceed() { calls.add("proceed"); }
            public void onAlreadyShown() { calls.add("declined"); }
        };
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        DialogPrefs.startGuardedActivity(game, 3, callback);
        Intent gate = shadowOf(game).getNextStartedActivity();
        assertEquals(PelriRelActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(3, gate.getIntExtra("", 0));

        AdResult.getInstance().agreementFlag = 1;
        PelriRelActivity screen = Robolectric.buildActivity(PelriRelActivity.class, gate).get();
        View decline = new View(screen);
        decline.setTag(3);
        screen.onClick(decline);
        View accept = new View(screen);
        accept.setTag(2);
        screen.onClick(accept);
        assertTrue(screen.isFinishing());

        DialogPrefs.startGuardedActivity(game, 3, callback);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals("[declined, proceed, proceed]", calls.toString());
    }

    @Test
    public void confirmScreenClosesOnItsButton() {
        ConfirmDialogActivity screen = Robolectric.buildActivity(ConfirmDialogActivity.class).setup().get();
        screen.findViewById(R.id.vivo_auth_confirm).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void realNameFormChecksItsFieldsAndShowsTheServersAnswer() throws Exception {
        RealNameAuthActivity form = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        form.findViewById(R.id.tv_realname_login).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        ((EditText) form.findViewById(R.id.ths)).setText("player");
        ((EditText) form.findViewById(R.id.t_o)).setText("secret");
        ((EditText) form.findViewById(R.id.qx4)).setText("secret");
        ((EditText) form.findViewById(R.id.xsm)).setText("110101199001011234");
        form.findViewById(R.id.tv_realname_login).performClick();
        assertTrue(form.adInfo.isShowing());
        sdk.core.common.base.task.TaskExecutor.getInstance().submit(new sdk.core.common.base.task.BackgroundTask() {
            public void doInBackground() { }
        }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.adInfo.isShowing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(form.isFinishing());
    }

    @Test
    public void deviceCheckOpensTheAgeCheckWhenItIsOn() {
        RealNameChecker.inited = false;
        RemoteConfig.getInstance().ageCheckEnabled = true;
        try {
            new RealNameChecker().init(application);
        } finally {
            RemoteConfig.getInstance().ageCheckEnabled = false;
        }
        assertEquals(AgeCheckActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        new RealNameChecker().init(application);
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void webPageLoadsItsUrlAndReportsTheReward() {
        Intent intent = new Intent(application, WebViewActivity2.class).putExtra("", "https://example.com/page");
        WebViewActivity2 page = Robolectric.buildActivity(WebViewActivity2.class, intent).setup().get();
        WebView web = page.findViewById(R.id.ows);
        assertEquals("https://example.com/page", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        page.new PageClient().onReceivedError(web, image, null);
        assertEquals(View.GONE, page.errorLayout.getVisibility());
        WebViewActivity2.DownloadHandler downloads = page.new DownloadHandler();
        downloads.onDownloadStart("https://example.com/a.apk", "", "", "", 1);
        downloads.dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        downloads.onDownloadStart("https://example.com/b.apk", "", "", "", 1);
        assertTrue(downloads.dialog.isShowing());
        page.new JsBridge().giveReward("coins");
        assertEquals(2, shadowOf(page).getResultCode());
        WebViewActivity2 empty = Robolectric.buildActivity(WebViewActivity2.class).setup().get();
        assertTrue(empty.isFinishing());
    }
}
