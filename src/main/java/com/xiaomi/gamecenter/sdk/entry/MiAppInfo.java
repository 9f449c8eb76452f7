package com.xiaomi.gamecenter.sdk.entry;

import java.io.Serializable;

// The game's registration with the SDK (app id and key) and the account that signed in.
public class MiAppInfo implements Serializable {
    /** Version code of the installed service app, read when it connects. */
    public static int sServiceVerCode = 0;

    private String appId;
    private String appKey;
    private MiAccountInfo account;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public MiAccountInfo getAccount() {
        return account;
    }

    public void setAccount(MiAccountInfo account) {
        this.account = account;
    }
}
