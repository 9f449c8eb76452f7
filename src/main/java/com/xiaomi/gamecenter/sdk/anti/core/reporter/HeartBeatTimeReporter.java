package com.xiaomi.gamecenter.sdk.anti.core.reporter;

// Whether play-time heartbeats are reported.
public class HeartBeatTimeReporter {
    public static boolean reportEnabled = true;
}
