package com.xiaomi.gamecenter.sdk.utils;

// Refreshes the report header (time, network, fuid) before the data SDK sends an event.
public class HeaderProvider implements Runnable {

    @Override
    public void run() {
        if (ReportData.header != null) {
            ReportData.initHeader();
        }
    }
}
