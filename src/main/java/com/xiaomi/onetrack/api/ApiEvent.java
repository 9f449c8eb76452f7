/*
 * Immutable record of an event reported for another app, keeping that app's identity and its own
 * timestamp rather than the tracker's; every field is set once in the constructor and read through
 * getters.
 */
package com.xiaomi.onetrack.api;

/**
 * An event that another app hands to the tracker, with its own app and time.
 */
public class ApiEvent {
    private final String eventName;
    private final String appId;
    private final String appName;
    private final String appVersion;
    private final String channel;
    /**
     * The caller's time, kept as a long with no unit check or conversion here.
     */
    private final long eventTime;

    public ApiEvent(String eventName, String appId, String appName, String appVersion, String channel, long eventTime) {
        this.eventName = eventName;
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.channel = channel;
        this.eventTime = eventTime;
    }

    public String getEventName() {
        return eventName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public long getEventTime() {
        return eventTime;
    }
}
