package com.xiaomi.gamecenter.sdk.anti;

// Whether the SDK's own anti-addiction checks are on.
public class MiAntiConstants {
    public static boolean antiEnabled = true;
}
