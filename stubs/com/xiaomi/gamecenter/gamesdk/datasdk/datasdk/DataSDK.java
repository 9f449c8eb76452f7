// Stand-in for the vendor data SDK: keeps the header and the reported events in memory and
// sends nothing.
package com.xiaomi.gamecenter.gamesdk.datasdk.datasdk;

import android.app.Application;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.HBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DataSDK {
    private static HBean header;
    private static Runnable headerProvider;
    private static String traceId;
    public static final List<EventBean> events = new ArrayList<>();

    public static void setLogEnabled(boolean enabled) {
    }

    public static void initHeader(Runnable provider) {
        headerProvider = provider;
    }

    public static void initDataSDK(Application app, HBean bean) {
        header = bean;
    }

    public static void updataTraceId() {
        traceId = UUID.randomUUID().toString();
    }

    public static HBean getHeader() {
        return header;
    }

    public static synchronized void report(EventBean event) {
        if (headerProvider != null) {
            headerProvider.run();
        }
        events.add(event);
    }
}
