/*
 * A Runnable that holds three values. run builds one "anti" EventBean from gk, biz as text and gv
 * in that order, adds ReportData.header as read at run time, and reports it.
 */
package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

// Hands one anti-addiction event to the data SDK.
public class AntiDataTask implements Runnable {
    private final long biz;
    private final String gk;
    private final String gv;

    public AntiDataTask(long biz, String gk, String gv) {
        this.biz = biz;
        this.gk = gk;
        this.gv = gv;
    }

    @Override
    public void run() {
        DataSDK.report(new EventBean("anti", new String[]{gk, String.valueOf(biz), gv}, null, ReportData.header));
    }
}
