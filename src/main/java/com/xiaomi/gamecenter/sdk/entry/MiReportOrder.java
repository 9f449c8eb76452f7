package com.xiaomi.gamecenter.sdk.entry;

// An order that the game reports after it has been paid elsewhere.
public class MiReportOrder {
    private final String orderId;
    private final String productCode;
    private final long amount;

    public MiReportOrder(String orderId, String productCode, long amount) {
        this.orderId = orderId;
        this.productCode = productCode;
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductCode() {
        return productCode;
    }

    public long getAmount() {
        return amount;
    }
}
