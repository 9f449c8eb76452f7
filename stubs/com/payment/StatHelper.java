// Stand-in for the billing bridge. Each order gets a trade id and is answered unpaid: the
// trade-id listener hears of the order, the pay-result callback hears that it failed.
package com.payment;

import java.util.concurrent.atomic.AtomicInteger;

import app.core.module.internal.ChannelManager;
import app.core.module.internal.OrderRecord;

public class StatHelper {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static ChannelManager.ChannelCallback payResultCallback;
    private static ChannelManager.PayCallback tradeIdListener;

    public static int getPayType() { return 0; }
    public static int getMarketType() { return 0; }
    public static int getPayOperator() { return 0; }

    public static void setPayResultCallback(ChannelManager.ChannelCallback callback) {
        payResultCallback = callback;
    }

    public static void setTradeIdListener(ChannelManager.PayCallback listener) {
        tradeIdListener = listener;
    }

    public static void submitOrder(int payType, int amount, int count, String productId, String productName) {
        OrderRecord record = new OrderRecord();
        record.payType = payType;
        record.amount = amount;
        record.count = count;
        record.productId = productId;
        record.productName = productName;
        answerUnpaid(record);
    }

    public static void reportJson(String json) {
        answerUnpaid(new OrderRecord());
    }

    private static void answerUnpaid(OrderRecord record) {
        record.setOrderId("order-" + NEXT_ID.getAndIncrement());
        if (tradeIdListener != null) {
            tradeIdListener.onResult(record);
        }
        if (payResultCallback != null) {
            payResultCallback.onFail();
        }
    }
}
