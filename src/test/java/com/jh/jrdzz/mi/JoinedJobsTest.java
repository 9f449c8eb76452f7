package com.jh.jrdzz.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvetia.RealNameAuthActivity;
import com.melvodor.RealNameChecker;
import com.x.d.AgentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.module.internal.OrderPayManager;
import app.core.sdk.base.approve.ui.ApproveDialog;
import app.module.base.core.module.app.CacheHelper;
import app.sdk.core.core.ui.update.PromptClickHandler;
import app.sdk.core.core.ui.update.UpdateDialogHelper;
import sdk.core.common.base.task.BackgroundTask;
import sdk.core.common.base.task.TaskExecutor;
import sdk.core.common.base.util.ParamEncoder;

// Jobs that the start or the host's public call now reaches.
@RunWith(RobolectricTestRunner.class)
public class JoinedJobsTest {

    private final MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();

    private static void drainBackground() throws Exception {
        TaskExecutor.getInstance().submit(new BackgroundTask() {
            public void doInBackground() { }
        }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationSendsTheFormToTheAccountServer() throws Exception {
        RealNameAuthActivity form = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.ths)).setText("player");
        ((EditText) form.findViewById(R.id.t_o)).setText("secret");
        ((EditText) form.findViewById(R.id.qx4)).setText("secret");
        ((EditText) form.findViewById(R.id.xsm)).setText("110101199001011234");
        ShadowLog.clear();
        form.findViewById(R.id.tv_realname_login).performClick();
        // the account server's address is hidden (empty): the log shows the request that goes to it
        String sent = "{\"account\":\"player\",\"password\":\"secret\",\"id_number\":\"110101199001011234\"}";
        assertTrue(loggedMessages().contains("register /register?data=" + ParamEncoder.encode(sent)));
        drainBackground();
        assertFalse(form.adInfo.isShowing());
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void deviceCheckRunsWhenTheStartUpAdsEnd() throws Exception {
        RealNameChecker.inited = false;
        new RealNameChecker().init(application);
        // the ad module's start runs once a process; an earlier test's start already ran it
        app.module.ad.HttpResponse.instance().enabled = false;
        ((CacheHelper) application.services.get(4)).closeAd(application);
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // the query's URL: hidden address and path, then the encoded device ids (all hidden names, empty ids)
        List<String> logged = loggedMessages();
        assertTrue(logged.toString(), logged.contains(ParamEncoder.encode("{\"\":\"\"}")));
    }

    private static List<String> loggedMessages() {
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged.add(item.msg);
        }
        return logged;
    }

    @Test
    public void agentPageOpensOverTheResumedActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AgentManager.getInstance().launchPage(3, "gh_1", "pages/index");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("pages/index", page.getDataString());
    }

    @Test
    public void approvalDialogShowsOverTheStartedActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderPayManager.getInstance().showApproveCommonDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ApproveDialog);
        assertTrue(dialog.isShowing());
        assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
    }

    @Test
    public void updatePromptButtonsAndCountdownCloseTheirPrompt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialogHelper helper = new UpdateDialogHelper();
        final List<String> closed = new ArrayList<>();
        helper.listener = target -> closed.add(target);

        Dialog download = new PromptClickHandler(helper, activity,
                new PromptClickHandler.Config(0, "http://127.0.0.1:1/app.apk", false), 1).show();
        assertTrue(download.isShowing());
        download.findViewById(R.id.update_link).performClick();
        assertTrue(download.isShowing());
        assertEquals("http://127.0.0.1:1/app.apk", helper.downloading);
        assertEquals("http://127.0.0.1:1/app.apk", ((TextView) download.findViewById(R.id.update_detail)).getText().toString());
        assertEquals(View.VISIBLE, download.findViewById(R.id.update_progress).getVisibility());
        download.findViewById(R.id.update_action).performClick();
        assertFalse(download.isShowing());

        Dialog link = new PromptClickHandler(helper, activity,
                new PromptClickHandler.Config(2, "http://127.0.0.1:1/page", true), 2).show();
        link.findViewById(R.id.update_close).performClick();
        assertFalse(link.isShowing());
        assertEquals("[http://127.0.0.1:1/page]", closed.toString());
        Dialog left = new PromptClickHandler(helper, activity,
                new PromptClickHandler.Config(0, "http://127.0.0.1:1/new.apk", false), 3).show();
        // the countdown closes, as the close button does, only the prompt that is still showing
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertFalse(left.isShowing());
        assertEquals("[http://127.0.0.1:1/page, http://127.0.0.1:1/new.apk]", closed.toString());
    }

    @Test
    public void orderPayServiceLetsGoOfADestroyedActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), app.sdk.core.core.common.AppHolder.getInstance().getActivity());
        controller.pause().stop().destroy();
        assertNull(app.sdk.core.core.common.AppHolder.getInstance().getActivity());
    }
}
