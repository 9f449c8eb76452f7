package com.xiaomi.onetrack.base;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.api.ApiEvent;
import com.xiaomi.onetrack.http.NetworkUtils;
import com.xiaomi.onetrack.util.AuthInfo;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.DeviceUtil;
import com.qq.ads.comm.plugin.util.HashUtils;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.PreferenceUtil;
import com.xiaomi.onetrack.util.SessionManager;
import com.xiaomi.onetrack.util.oaid.OaidManager;

import adsdk.core.base.internal.common.utils.device.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInfo {
    private static final String TAG = null;

    public static final int TYPE_STAT = 0;
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_CRASH = 2;
    private long timestamp;
    private String eventName;
    private String eventGroup;
    private String appId;
    private int eventType;
    private JSONObject properties;
    private long createTime;

    private EventInfo(Builder builder) {
        timestamp = Builder.getTimestamp(builder);
        eventName = Builder.getEventName(builder);
        eventGroup = Builder.getEventGroup(builder);
        appId = Builder.getAppId(builder);
        eventType = Builder.getEventType(builder);
        properties = Builder.getProperties(builder);
        createTime = Builder.getCreateTime(builder);
    }

    public static JSONObject buildJson(String eventName, Configuration config, OneTrack.IEventHook eventHook, AuthInfo authInfo, boolean isLocal, boolean isAd) throws JSONException {
        return buildJson(eventName, config, eventHook, "", authInfo, isLocal, isAd);
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public static JSONObject buildJson(String eventName, Configuration config, OneTrack.IEventHook eventHook, String pluginId, AuthInfo authInfo, boolean isLocal, boolean isAd) throws JSONException {
        JSONObject data = new JSONObject();
        Context context = AppContext.getContext();
        data.put(EventKeys.eventName, eventName);
        if (!isLocal) {
            if (DeviceInfo.isInternationalSet()) {
                if (DeviceInfo.isInternational()) {
                    if (eventHook != null && eventHook.isRecommendEvent(eventName)) {
                        String advertisingId = DeviceUtil.getGaid(context);
                        if (!TextUtils.isEmpty(advertisingId)) {
                            data.put(EventKeys.recommendId, advertisingId);
                        }
                    }
                } else {
                    String androidId = DeviceUtil.getAndroidId(context);
                    data.put(EventKeys.imei, androidId);
                    data.put(EventKeys.oaid, OaidManager.getInstance().getOaid(context));
                }
            } else {
                if (config.isInternational()) {
                    if (eventHook != null && eventHook.isRecommendEvent(eventName)) {
                        String advertisingId = DeviceUtil.getGaid(context);
                        if (!TextUtils.isEmpty(advertisingId)) {
                            data.put(EventKeys.recommendId, advertisingId);
                        }
                    }
                } else {
                    String androidId = DeviceUtil.getAndroidId(context);
                    data.put(EventKeys.imei, androidId);
                    data.put(EventKeys.oaid, OaidManager.getInstance().getOaid(context));
                }
            }
            data.put(EventKeys.sessionId, SessionManager.getInstance().getSessionId());
            putPluginId(data, config, pluginId);
            putPluginInfo(data, context);
            data.put(EventKeys.isRooted, DeviceInfo.isRooted());
        }

        data.put(EventKeys.deviceModel, DeviceUtil.getModel());
        data.put(EventKeys.osVersion, DeviceInfo.getOsVersion());
        data.put(EventKeys.platform, Base64DecryptUtils.decrypt(new byte[]{}, 143));
        data.put(EventKeys.language, DeviceInfo.getLanguage());
        data.put(EventKeys.country, DeviceInfo.getCountry());
        data.put(EventKeys.timeZone, DeviceInfo.getTimeZone());
        data.put(EventKeys.sdkVersion, AppContext.getSdkVersion());
        data.put(EventKeys.eventTime, System.currentTimeMillis());
        data.put(EventKeys.network, DeviceInfo.getNetwork());
        data.put(EventKeys.connection, NetworkUtils.getNetType(context).toString());
        data.put(EventKeys.romVersion, DeviceInfo.getRomVersion());
        data.put(EventKeys.source, Base64DecryptUtils.decrypt(new byte[]{}, 249));
        if (isAd) {
            data.put(EventKeys.appId, config.getAdEventAppId());
        } else {
            data.put(EventKeys.appId, config.getAppId());
        }
        data.put(EventKeys.isAd, isAd);
        data.put(EventKeys.processName, AppContext.getProcessName());
        String channel = !TextUtils.isEmpty(config.getChannel()) ? config.getChannel() : HexDecryptUtils.decrypt(new byte[]{}, 167);
        data.put(EventKeys.channel, channel);
        OneTrack.Mode mode = config.getMode() == null ? OneTrack.Mode.APP : config.getMode();
        data.put(EventKeys.mode, mode.getType());
        data.put(EventKeys.carrier, HashUtils.hash(PreferenceUtil.getCarrier()));
        if (Logger2.debugEnabled) {
            data.put(EventKeys.isDebug, true);
        }
        data.put(EventKeys.auth, authInfo.getAuth());
        data.put(EventKeys.macAddress, DeviceUtils.getNetworkMacAddress());
        data.put(EventKeys.isLocal, isLocal);

        return data;
    }

    public static JSONObject buildJson(ApiEvent api, Configuration config, OneTrack.IEventHook eventHook, AuthInfo authInfo, boolean isLocal, boolean isAd) throws JSONException {
        JSONObject data = new JSONObject();
        Context context = AppContext.getContext();
        data.put(EventKeys.eventName, api.getEventName());
        if (!isLocal) {
            if (DeviceInfo.isInternationalSet()) {
                if (DeviceInfo.isInternational()) {
                    if (eventHook != null && eventHook.isRecommendEvent(api.getEventName())) {
                        String advertisingId = DeviceUtil.getGaid(context);
                        if (!TextUtils.isEmpty(advertisingId)) {
                            data.put(EventKeys.recommendId, advertisingId);
                        }
                    }
                } else {
                    String androidId = DeviceUtil.getAndroidId(context);
                    data.put(EventKeys.imei, androidId);
                    data.put(EventKeys.oaid, OaidManager.getInstance().getOaid(context));
                }
            } else {
                if (config.isInternational()) {
                    if (eventHook != null && eventHook.isRecommendEvent(api.getEventName())) {
                        String advertisingId = DeviceUtil.getGaid(context);
                        if (!TextUtils.isEmpty(advertisingId)) {
                            data.put(EventKeys.recommendId, advertisingId);
                        }
                    }
                } else {
                    String androidId = DeviceUtil.getAndroidId(context);
                    data.put(EventKeys.imei, androidId);
                    data.put(EventKeys.oaid, OaidManager.getInstance().getOaid(context));
                }
            }
            data.put(EventKeys.sessionId, SessionManager.getInstance().getSessionId());
            data.put(EventKeys.pluginId, config.getPluginId());
            if (!TextUtils.isEmpty(api.getAppName()) && !TextUtils.isEmpty(api.getAppVersion())) {
                data.put(EventKeys.appName, api.getAppName());
                data.put(EventKeys.appVersion, api.getAppVersion());
            }
            data.put(EventKeys.isRooted, DeviceInfo.isRooted());
        }
        data.put(EventKeys.isAd, isAd);
        data.put(EventKeys.deviceModel, DeviceUtil.getModel());
        data.put(EventKeys.osVersion, DeviceInfo.getOsVersion());
        data.put(EventKeys.platform, HexDecryptUtils.decrypt(new byte[]{}, 174));
        data.put(EventKeys.language, DeviceInfo.getLanguage());
        data.put(EventKeys.country, DeviceInfo.getCountry());
        data.put(EventKeys.timeZone, DeviceInfo.getTimeZone());
        data.put(EventKeys.sdkVersion, AppContext.getSdkVersion());
        data.put(EventKeys.eventTime, api.getEventTime());
        data.put(EventKeys.network, DeviceInfo.getNetwork());
        data.put(EventKeys.connection, NetworkUtils.getNetType(context).toString());
        data.put(EventKeys.romVersion, DeviceInfo.getRomVersion());
        data.put(EventKeys.source, HexDecryptUtils.decrypt(new byte[]{}, 117));
        data.put(EventKeys.appId, api.getAppId());
        data.put(EventKeys.processName, AppContext.getProcessName());
        String channel = !TextUtils.isEmpty(api.getChannel()) ? api.getChannel() : HexDecryptUtils.decrypt(new byte[]{}, 108);
        data.put(EventKeys.channel, channel);
        OneTrack.Mode mode = config.getMode() == null ? OneTrack.Mode.APP : config.getMode();
        data.put(EventKeys.mode, mode.getType());
        data.put(EventKeys.carrier, HashUtils.hash(PreferenceUtil.getCarrier()));
        if (Logger2.debugEnabled) {
            data.put(EventKeys.isDebug, true);
        }
        data.put(EventKeys.auth, authInfo.getAuth());
        data.put(EventKeys.macAddress, DeviceUtils.getNetworkMacAddress());
        data.put(EventKeys.isLocal, isLocal);
        data.put(EventKeys.recordType, HexDecryptUtils.decrypt(new byte[]{}, 214));
        return data;
    }

    private static void putPluginInfo(JSONObject data, Context context) throws JSONException {
        String pluginName = PreferenceUtil.getPluginName();
        String pluginVersion = PreferenceUtil.getPluginVersion();
        if (!TextUtils.isEmpty(pluginName) && !TextUtils.isEmpty(pluginVersion)) {
            data.put(EventKeys.appName, pluginName);
            data.put(EventKeys.appVersion, pluginVersion);
        }
    }

    private static void putPluginId(JSONObject data, Configuration config, String pluginId) throws JSONException {
        if (!TextUtils.isEmpty(pluginId)) {
            data.put(EventKeys.pluginId, pluginId);
        } else {
            data.put(EventKeys.pluginId, config.getPluginId());
        }
    }

    public static class EventKeys {
        public static String eventName = Base64DecryptUtils.decrypt(new byte[]{}, 210);
        public static String imei = HexDecryptUtils.decrypt(new byte[]{}, 141);
        public static String oaid = HexDecryptUtils.decrypt(new byte[]{}, 141);
        public static String deviceId = HexDecryptUtils.decrypt(new byte[]{}, 226);
        public static String recommendId = Base64DecryptUtils.decrypt(new byte[]{}, 183);
        public static String packageName = Base64DecryptUtils.decrypt(new byte[]{}, 107);
        public static String sessionId = HexDecryptUtils.decrypt(new byte[]{}, 252);
        public static String deviceModel = HexDecryptUtils.decrypt(new byte[]{}, 241);
        public static String osVersion = HexDecryptUtils.decrypt(new byte[]{}, 127);
        public static String platform = Base64DecryptUtils.decrypt(new byte[]{}, 197);
        public static String language = HexDecryptUtils.decrypt(new byte[]{}, 131);
        public static String country = Base64DecryptUtils.decrypt(new byte[]{}, 110);
        public static String timeZone = HexDecryptUtils.decrypt(new byte[]{}, 224);
        public static String appId = HexDecryptUtils.decrypt(new byte[]{}, 137);
        public static String sdkVersion = Base64DecryptUtils.decrypt(new byte[]{}, 220);
        public static String processName = Base64DecryptUtils.decrypt(new byte[]{}, 157);
        public static String channel = HexDecryptUtils.decrypt(new byte[]{}, 242);
        public static String eventTime = Base64DecryptUtils.decrypt(new byte[]{}, 67);
        public static String network = Base64DecryptUtils.decrypt(new byte[]{}, 254);
        public static String connection = HexDecryptUtils.decrypt(new byte[]{}, 76);
        public static String romVersion = HexDecryptUtils.decrypt(new byte[]{}, 216);
        public static String pluginId = Base64DecryptUtils.decrypt(new byte[]{}, 186);
        public static String source = Base64DecryptUtils.decrypt(new byte[]{}, 207);
        public static String appName = Base64DecryptUtils.decrypt(new byte[]{}, 59);
        public static String appVersion = Base64DecryptUtils.decrypt(new byte[]{}, 175);
        public static String isRooted = HexDecryptUtils.decrypt(new byte[]{}, 117);
        public static String mode = HexDecryptUtils.decrypt(new byte[]{}, 204);
        public static String carrier = HexDecryptUtils.decrypt(new byte[]{}, 234);
        public static String isDebug = HexDecryptUtils.decrypt(new byte[]{}, 230);
        public static String auth = Base64DecryptUtils.decrypt(new byte[]{}, 253);
        public static String macAddress = Base64DecryptUtils.decrypt(new byte[]{}, 170);
        public static String isAd = HexDecryptUtils.decrypt(new byte[]{}, 245);
        public static String isLocal = Base64DecryptUtils.decrypt(new byte[]{}, 14);
        public static String extra = HexDecryptUtils.decrypt(new byte[]{}, 97);
        public static String recordType = HexDecryptUtils.decrypt(new byte[]{}, 65);
    }

    public static class Builder {
        private long timestamp;
        private String eventName;
        private String eventGroup;
        private String appId;
        private int eventType;
        private JSONObject properties;
        private long createTime;

        public Builder() {
        }

        public Builder setTimestamp(long value) {
            this.timestamp = value;
            return this;
        }

        public Builder setEventName(String value) {
            this.eventName = value;
            return this;
        }

        public Builder setEventGroup(String value) {
            this.eventGroup = value;
            return this;
        }

        public Builder setAppId(String value) {
            this.appId = value;
            return this;
        }

        public Builder setEventType(int value) {
            this.eventType = value;
            return this;
        }

        public Builder setProperties(JSONObject value) {
            this.properties = value;
            return this;
        }

        public Builder setCreateTime(long value) {
            this.createTime = value;
            return this;
        }

        public EventInfo build() {
            return new EventInfo(this);
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static String getEventName(Builder builder) {
            return builder.eventName;
        }

        public static String getEventGroup(Builder builder) {
            return builder.eventGroup;
        }

        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static int getEventType(Builder builder) {
            return builder.eventType;
        }

        public static JSONObject getProperties(Builder builder) {
            return builder.properties;
        }

        public static long getCreateTime(Builder builder) {
            return builder.createTime;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventGroup() {
        return eventGroup;
    }

    public String getAppId() {
        return appId;
    }

    public int getEventType() {
        return eventType;
    }

    public JSONObject getProperties() {
        return properties;
    }

    public long getCreateTime() {
        return createTime;
    }

    public static final String KEY_PARAMS = HexDecryptUtils.decrypt(new byte[]{}, 67);

    public boolean isValid() {
        try {
            if (properties != null && properties.has(HexDecryptUtils.decrypt(new byte[]{}, 201)) && properties.has(KEY_PARAMS) && !TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(eventGroup)) {
                return true;
            }
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 17), Base64DecryptUtils.decrypt(new byte[]{}, 104), e);
        }
        return false;
    }

    public EventInfo() {
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventGroup(String eventGroup) {
        this.eventGroup = eventGroup;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setProperties(JSONObject properties) {
        this.properties = properties;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
