/*
 * One shared instance starts silent: trackLevel and trackEvent log nothing until init sets
 * started. attachBaseContext, onResume, onPause and onDestroy only store the application or the
 * screen in front, and onApplicationCreate and onCreate do nothing. Events are logged at info
 * level under the tag SdkTracker.
 */
package app.sdk.analytics.tracking.core;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

// The SDK's own event tracker: it keeps the account, the custom and common parameters and the
// screen in front, and writes each event with them to the app's log.
public class AnalyticsTracker {

    public static final String TAG = "SdkTracker";
    public static final AnalyticsTracker instance = new AnalyticsTracker();

    public Application application;
    public boolean started;
    public String accountId = "";
    public String customParameter = "";
    /**
     * Builds up over setCommonParameters calls: later maps overwrite equal keys, and no entry is
     * ever removed.
     */
    public final Map<String, Object> commonParameters = new HashMap<>();
    public Activity current;

    public static AnalyticsTracker anchorView() {
        return instance;
    }

    public void attachBaseContext(Application application) {
        this.application = application;
    }

    public void onApplicationCreate() {
    }

    public void init() {
        started = true;
    }

    public void onCreate() {
    }

    public void onResume(Activity activity) {
        current = activity;
    }

    /**
     * Clears current whichever activity pauses, so it stays null between one screen's pause and
     * the next one's resume.
     */
    public void onPause(Activity activity) {
        current = null;
    }

    public void onDestroy() {
        current = null;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCustomParameter(String parameter) {
        customParameter = parameter;
    }

    /**
     * A null map makes putAll throw.
     */
    public void setCommonParameters(Map<String, Object> parameters) {
        commonParameters.putAll(parameters);
    }

    // status: 0 started, 1 finished, -1 failed
    public void trackLevel(int status, String level, String detail) {
        if (started) {
            Log.i(TAG, status + " " + level + " " + detail);
        }
    }

    public void trackEvent(String event, Map<String, Object> properties) {
        if (!started) {
            return;
        }
        // Copies the common parameters first, so event properties override them without changing
        // the shared map. For example, common {a=1} with properties {a=2, b=3} logs {a=2, b=3}.
        Map<String, Object> all = new HashMap<>(commonParameters);
        all.putAll(properties);
        Log.i(TAG, event + " " + accountId + " " + customParameter + " " + all);
    }
}
