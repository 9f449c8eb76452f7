package com.xiaomi.gamecenter.sdk.ui;

// Keys of the SDK's own screens, each the action that its ActionTransfor call starts.
public class MiClassKey {
    public static final String LOGIN = "com.xiaomi.gamecenter.sdk.action.LOGIN";
}
