package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;

import java.util.List;

// Hands one "v" (page view) event to the data SDK.
public class ViewDataTask extends ClickDataTask {

    public ViewDataTask(String gk, String biz, String gv, String ts, String pageId, String event, String cpapi, List<ItemBean> bizList) {
        super(gk, biz, gv, ts, pageId, event, cpapi, bizList);
    }

    @Override
    protected String type() {
        return "v";
    }
}
