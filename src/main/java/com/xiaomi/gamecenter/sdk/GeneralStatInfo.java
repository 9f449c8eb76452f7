package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.utils.ReportData;

// Statistics about the signed-in player: their fuid goes into the report header.
public class GeneralStatInfo {
    public static void setFuid(long value) {
        ReportData.setFuid(value);
    }
}
