/*
 * Holds the tracker's settings in final fields that only the nested Builder fills: the host chains
 * setters, calls build, and hands the result to OneTrack.createInstance, which passes it on to
 * AppContext. Once built, a Configuration does not change, even if the builder is set again later.
 */
package com.xiaomi.onetrack;

/**
 * The settings that the host hands to {@link OneTrack#createInstance}.
 */
public class Configuration {
    /**
     * Read by OneTrack.track as the event batch's app id and by AppContext.getAppId.
     */
    private final String appId;
    private final String adEventAppId;
    private final String channel;
    private final String pluginId;
    private final OneTrack.Mode mode;
    private final boolean international;

    /**
     * Copies the builder fields one by one; a field left unset stays null, or false for
     * international.
     */
    private Configuration(Builder builder) {
        appId = builder.appId;
        adEventAppId = builder.adEventAppId;
        channel = builder.channel;
        pluginId = builder.pluginId;
        mode = builder.mode;
        international = builder.international;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdEventAppId() {
        return adEventAppId;
    }

    public String getChannel() {
        return channel;
    }

    public String getPluginId() {
        return pluginId;
    }

    public OneTrack.Mode getMode() {
        return mode;
    }

    public boolean isInternational() {
        return international;
    }

    /**
     * Each setter stores one value and returns this, so calls chain; the same builder may build
     * several times.
     */
    public static class Builder {
        private String appId;
        private String adEventAppId;
        private String channel;
        private String pluginId;
        private OneTrack.Mode mode;
        private boolean international;
        private boolean exceptionCatcherEnable;
        /**
         * Defaults to true, unlike the other flags, which start false.
         */
        private boolean autoTrackActivityAction = true;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAdEventAppId(String adEventAppId) {
            this.adEventAppId = adEventAppId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setPluginId(String pluginId) {
            this.pluginId = pluginId;
            return this;
        }

        public Builder setMode(OneTrack.Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setInternational(boolean international) {
            this.international = international;
            return this;
        }

        public Builder setExceptionCatcherEnable(boolean enable) {
            this.exceptionCatcherEnable = enable;
            return this;
        }

        public Builder setAutoTrackActivityAction(boolean enable) {
            this.autoTrackActivityAction = enable;
            return this;
        }

        /**
         * Each call makes a fresh instance from the builder's current values.
         */
        public Configuration build() {
            return new Configuration(this);
        }
    }
}
