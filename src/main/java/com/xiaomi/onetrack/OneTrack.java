package com.xiaomi.onetrack;

import android.content.Context;

import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.base.ReceiverManager;
import com.xiaomi.onetrack.config.RemoteConfigManager;
import com.xiaomi.onetrack.event.EventBatch;
import com.xiaomi.onetrack.executor.EventStore;
import com.xiaomi.onetrack.util.AuthInfo;
import com.xiaomi.onetrack.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The analytics SDK's face: creates the tracker from a {@link Configuration} and starts its parts.
 */
public class OneTrack {
    private static final String TAG = Logger2.buildTag("OneTrack");
    private static volatile boolean accessNetworkEnable = false;
    private static volatile boolean disabled = false;
    private static volatile boolean testMode = false;

    private static volatile boolean privacyPolicyAccepted = false;

    private final Configuration configuration;
    private final AuthInfo authInfo = new AuthInfo(null);

    private OneTrack(Context context, Configuration configuration) {
        this.configuration = configuration;
        AppContext.init(context, configuration);
        ReceiverManager.init(context);
        EventStore.init(context);
        com.xiaomi.onetrack.database.EventStore.init(context);
        RemoteConfigManager.scheduleFetch();
    }

    public static OneTrack createInstance(Context context, Configuration configuration) {
        return new OneTrack(context.getApplicationContext(), configuration);
    }

    public static void setAccessNetworkEnable(Context context, boolean enable) {
        accessNetworkEnable = enable;
    }

    /** Whether the SDK may go to the network: the host allowed it and the privacy policy was accepted. */
    public static boolean isNetworkAccessEnabled() {
        return accessNetworkEnable && privacyPolicyAccepted;
    }

    public static void setDebugMode(boolean debug) {
        Logger2.debugEnabled = debug;
        Logger2.debugMode = debug;
        Logger2.LOGGER = debug;
    }

    public static void setDisable(boolean disable) {
        disabled = disable;
    }

    public static void setTestMode(boolean test) {
        testMode = test;
    }

    public void setCustomPrivacyPolicyAccepted(boolean accepted) {
        privacyPolicyAccepted = accepted;
    }

    /** Stores the event (header and the given properties) for the scheduled upload. */
    public void track(String eventName, Map<String, Object> properties) {
        if (disabled) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put(EventBatch.KEY_HEADER, EventInfo.buildJson(eventName, configuration, null, authInfo, false, false));
            payload.put(EventInfo.KEY_PARAMS, new JSONObject(properties));
            String group = AppContext.getContext().getPackageName();
            EventStore.getInstance().addEvent(new EventBatch(eventName, group, configuration.getAppId(), payload.toString()));
        } catch (JSONException e) {
            Logger2.error(TAG, "track failed: " + eventName, e);
        }
    }

    public enum Mode {
        APP("app"), SDK("sdk");

        private final String type;

        Mode(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public enum NetType {
        NOT_CONNECTED("NONE"), WIFI("WIFI"), MOBILE_2G("2G"), MOBILE_3G("3G"), MOBILE_4G("4G"),
        MOBILE_5G("5G"), ETHERNET("ETHERNET"), UNKNOWN("UNKNOWN");

        private final String value;

        NetType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /** Lets the host mark the events that carry the advertising id. */
    public interface IEventHook {
        boolean isRecommendEvent(String eventName);
    }
}
