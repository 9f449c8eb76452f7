package com.x.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.in.w.SocialAgent;
import com.ixletro.CountdownView;
import com.jh.jrdzz.mi.R;
import com.midavio.EventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdk.agent.callback.AdEvent2;
import sdk.agent.callback.AgentCallback;
import sdk.agent.callback.AgentResult;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

    /** A social agent that the hub loads by its class name, signed in as "u-1". */
    public static class SignedInAgent extends SocialAgent {
        public int adInfo() { return 1; }
        public AgentResult getLoginInfo() {
            AgentResult info = new AgentResult("");
            info.values.put("openid", "u-1");
            return info;
        }
    }

    @Test
    public void agentRequestsGoToTheLoadedAgentOrAnswerEmpty() throws Exception {
        final List<Object> answers = new ArrayList<>();
        AgentManager agents = AgentManager.getInstance();
        agents.login(1, new AgentCallback() {
            public void closeAd(AgentResult result) { answers.add(result); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(null), answers);
        agents.registerWxConfigCallback(new AdEvent2() {
            public void closeAd(String appid) { answers.add(appid); }
        });
        agents.setWxAppid("wx123");
        assertEquals("wx123", answers.get(1));

        Method loadAgent = AgentManager.class.getDeclaredMethod("loadAgent", String.class);
        loadAgent.setAccessible(true);
        loadAgent.invoke(agents, SignedInAgent.class.getName());
        Field instance = AgentManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        try {
            assertEquals("{openid=u-1}", String.valueOf(agents.getLoginResult(1)));
        } finally {
            instance.set(null, null); // the next user starts without the agent
        }
    }

    @Test
    public void countdownRingFinishesAfterItsLength() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountdownView ring = new CountdownView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mx7, "go").addAttribute(R.attr.z1d, "30px").build());
        final List<String> calls = new ArrayList<>();
        ring.setCountDownTimerListener(new CountdownView.CountdownListener() {
            public void onFinish2() { calls.add("finish"); }
            public void onStart() { calls.add("start"); }
        });
        ring.setTimeLength(3000);
        ring.startCountdown(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals("[start]", calls.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("[start, finish]", calls.toString());
        // a second run with one second left ends after that second
        ring.startCountdown(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("[start, finish, start, finish]", calls.toString());
    }

    @Test
    public void customTrackerPlugInSendsEventsThroughTheSdkTracker() throws Exception {
        // loaded by name as AnalyticsHub loads its trackers
        app.ui.tracker.AnalyticsTracker plugIn = (app.ui.tracker.AnalyticsTracker) Class.forName("com.talvelia.AnalyticsAdapter").newInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugIn.init(activity);
        plugIn.setAccountId("u-1");
        plugIn.event(activity, "stage", "2");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(app.sdk.analytics.tracking.core.AnalyticsTracker.TAG);
        assertEquals("stage u-1  {stage=2}", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void reportedEventReachesTheAnalyticsHub() {
        int before = ShadowLog.getLogsForTag("KeyBehavior").size();
        EventReporter.reportEventWithParams("level_up", Collections.<String, Object>singletonMap("level", 3));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("KeyBehavior");
        assertEquals(before + 1, logs.size());
        assertTrue(logs.get(before).msg.startsWith("level_up {level=3}"));
    }
}
