/*
 * Packs one click event's fields and, when run, hands them to the data SDK as an EventBean with
 * the static report header; subclasses change only the type tag by overriding type().
 */
package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

import java.util.List;

// Hands one "x" (click/jump) event to the data SDK.
public class ClickDataTask implements Runnable {
    private final String[] values;
    private final List<ItemBean> bizList;

    public ClickDataTask(String gk, String biz, String gv, String ts, String pageId, String event, String cpapi, List<ItemBean> bizList) {
        // Fields stay in constructor order, which is the order EventBean receives.
        this.values = new String[]{gk, biz, gv, ts, pageId, event, cpapi};
        this.bizList = bizList;
    }

    protected String type() {
        return "x";
    }

    @Override
    public void run() {
        DataSDK.report(new EventBean(type(), values, bizList, ReportData.header));
    }
}
