/*
 * Checks that UnusedPlaceholder sends a built Action to the tracker of the named channel only
 * while sending is enabled. One enabled send and one disabled send should leave exactly one action
 * on that channel's tracker. It also checks that report adds nothing to the tracker counted before
 * it.
 */
package ads.sdk.core.base.common.utils.analytics;

import static org.junit.Assert.assertEquals;

import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.sdk.core.base.common.utils.ExecutorHolder;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {

    @Test
    public void actionsAreTrackedOnTheirChannelUnlessDisabled() throws Exception {
        Action action = UnusedPlaceholder.buildAction("cat", "", 0, RuntimeEnvironment.getApplication(), "a", "l", "1", "v");
        UnusedPlaceholder.send("channel", action);
        // Disabled between the two sends, so the second send must not reach the tracker. It is
        // enabled again so that report below runs with sending on.
        UnusedPlaceholder.setEnabled(false);
        UnusedPlaceholder.send("channel", action);
        UnusedPlaceholder.setEnabled(true);
        // the reporter's own channel name is hidden (empty): it is not sent
        int sentOnEmpty = Analytics.getInstance(RuntimeEnvironment.getApplication()).getTracker("").tracked.size();
        UnusedPlaceholder.report("cat", "a", "l", 0, "v");
        // Blocks until an empty task on ExecutorHolder.executor completes, so work that report put
        // on that executor has time to run before the counts are compared.
        ExecutorHolder.executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
        Analytics analytics = Analytics.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(1, analytics.getTracker("channel").tracked.size());
        assertEquals(sentOnEmpty, analytics.getTracker("").tracked.size());
    }
}
