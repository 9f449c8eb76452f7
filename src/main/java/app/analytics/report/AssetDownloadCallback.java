/*
 * Forwards lifecycle, event and payment calls to each bridge of AnalyticsManager.bridges, in list
 * order. applicationAttachBaseContext or applicationOnCreate must run first, since they set the
 * context that init and the event calls pass on. Only init checks isEnabled; the lifecycle, event
 * and payment calls reach every bridge.
 */
package app.analytics.report;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.device.SdkConfig;

import java.util.HashMap;

import app.analytics.AnalyticsTracker;
import app.analytics.report.channel.AnalyticsManager;

// The analytics manager: hands the lifecycle, events and payments to every analytics channel
// and keeps the usage-time timer going.
public class AssetDownloadCallback {

    private static final AssetDownloadCallback INSTANCE = new AssetDownloadCallback();

    /**
     * The application, which stays null until one of the application callbacks stores it.
     */
    public Context context;

    public static AssetDownloadCallback getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        context = application;
    }

    public void applicationOnCreate(Application application) {
        context = application;
        // Puts a UsageTimer at index 0, replacing any handler already there.
        EventTracker.getInstance().handlers.put(0, new UsageTimer());
    }

    // Starts the analytics SDK and each enabled channel.
    public void init() {
        // The analytics SDK gets the context before any channel starts.
        AnalyticsTracker.pending(context);
        for (AnalyticsBridge bridge : AnalyticsManager.bridges) {
            if (bridge.isEnabled(context)) {
                bridge.init(context, SdkConfig.getAppKey());
            }
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AnalyticsBridge bridge : AnalyticsManager.bridges) {
            bridge.onActivityCreated(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsBridge bridge : AnalyticsManager.bridges) {
            bridge.onActivityResumed(activity);
        }
        // EventTracker hears of the resume only after every bridge has had it.
        EventTracker.getInstance().handlersPause();
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsBridge bridge : AnalyticsManager.bridges) {
            bridge.onActivityPaused(activity);
        }
        // Likewise, EventTracker is signalled only after every bridge has seen the pause.
        EventTracker.getInstance().dispatchPause();
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsBridge bridge : AnalyticsManager.bridges) {
            bridge.onActivityDestroyed(activity);
        }
    }

    public void event(String event, String label) {
        for (AnalyticsBridge bridge : AnalyticsManager.bridges) {
            // Each bridge gets the event with one label, while the map overload below passes
            // parameters instead.
            bridge.reportEventLabel(context, event, label);
        }
    }

    public void event(String event, HashMap<String, String> params) {
        for (AnalyticsBridge bridge : AnalyticsManager.bridges) {
            bridge.reportEvent(context, event, params);
        }
    }

    public void onEvent(String event, HashMap<String, String> params) {
        event(event, params);
    }

    public void pay(double money, String item, int number, double price, int source) {
        for (AnalyticsBridge bridge : AnalyticsManager.bridges) {
            // The five values go unchanged to every bridge; nothing here checks that money equals
            // number times price.
            bridge.reportMetrics(money, item, number, price, source);
        }
    }

    public void pay(double money, double coin, int source) {
        for (AnalyticsBridge bridge : AnalyticsManager.bridges) {
            // Money and coin totals go unchanged to every bridge.
            bridge.reportPayment(money, coin, source);
        }
    }
}
