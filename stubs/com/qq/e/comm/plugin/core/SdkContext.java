// Stand-in for the vendor ad SDK's context (com.qq.e.comm.plugin.core.SdkContext): it holds the host's
// context and the settings JSON that the SDK is started with; every settings reader reads that JSON.
package com.qq.e.comm.plugin.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.qq.e.comm.plugin.core.config.RequestSigner;

import org.json.JSONObject;

public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    public Context context;
    public final RequestSigner settings = new RequestSigner();
    public final AppInfo appInfo = new AppInfo();
    public final Components components = new Components();
    public final Environment environment = new Environment();
    public final RuntimeInfo runtimeInfo = new RuntimeInfo();
    public final DeviceStatus deviceStatus = new DeviceStatus();

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context, JSONObject config) {
        this.context = context;
        settings.json = config == null ? new JSONObject() : config;
    }

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        return context == null ? null : context.getApplicationContext();
    }

    public RequestSigner getSettings() {
        return settings;
    }

    public RequestSigner getConfig() {
        return settings;
    }

    public RequestSigner getSdkConfig() {
        return settings;
    }

    public RequestSigner getStorage() {
        return settings;
    }

    public RequestSigner getRequestSigner() {
        return settings;
    }

    public AppConfig getAppConfig() {
        return new AppConfig();
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public Components getComponents() {
        return components;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public RuntimeInfo getRuntimeInfo() {
        return runtimeInfo;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public DeviceSettings getDeviceSettings() {
        return new DeviceSettings();
    }

    /** The app that the SDK was set up for: the host's own package. */
    public class AppConfig {
        public String getPackageName() {
            return context == null ? null : context.getPackageName();
        }
    }

    public static class AppInfo {
        public String cid;

        public String getCid() {
            return cid;
        }
    }

    public static class Components {
        public int value;

        public Components getSettings() {
            return this;
        }

        public int getValue() {
            return value;
        }
    }

    public static class Environment {
        public String mode;

        public String getMode() {
            return mode;
        }
    }

    public static class RuntimeInfo {
        public int version;

        public int getVersion() {
            return version;
        }
    }

    public static class DeviceStatus {
        public volatile String userAgent;

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }
    }

    public class DeviceSettings {
        public boolean canReadServiceState() {
            return context != null && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
