/*
 * Builds a form of app id, package name and the order's fields, posts it with SdkHttp, and returns
 * the reply body as text.
 */
package com.xiaomi.gamecenter.sdk.milink;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;
import com.xiaomi.gamecenter.sdk.protocol.SdkHttp;

import java.util.HashMap;
import java.util.Map;

// Reports an order that the game took to the server.
public class ReqReportOrder {

    /**
     * Network and HTTP errors propagate to the caller. A null product code is sent as an empty
     * value by SdkHttp, and the amount is sent as decimal text.
     */
    public static String send(Application app, MiReportOrder order, MiAppInfo appInfo) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appInfo.getAppId());
        params.put("packageName", app.getPackageName());
        params.put("orderId", order.getOrderId());
        params.put("productCode", order.getProductCode());
        params.put("amount", String.valueOf(order.getAmount()));
        return SdkHttp.post("/sdk/reportorder", params);
    }
}
