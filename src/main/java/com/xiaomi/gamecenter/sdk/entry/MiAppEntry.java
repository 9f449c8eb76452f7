package com.xiaomi.gamecenter.sdk.entry;

import java.io.Serializable;

// The game's registration as it travels with a request or an intent.
public class MiAppEntry implements Serializable {
    private final MiAppInfo appInfo;

    public MiAppEntry(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public MiAppInfo getAppInfo() {
        return appInfo;
    }
}
