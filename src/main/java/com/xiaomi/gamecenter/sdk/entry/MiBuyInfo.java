package com.xiaomi.gamecenter.sdk.entry;

import android.text.TextUtils;

import java.io.Serializable;

// A purchase that the game asks for: its own order id and the amount (in fen) or a product code.
public class MiBuyInfo implements Serializable {
    private String cpOrderId;
    private String productCode;
    private int amount;
    private int count;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isValid() {
        if (TextUtils.isEmpty(cpOrderId)) {
            return false;
        }
        return amount > 0 || (!TextUtils.isEmpty(productCode) && count > 0);
    }
}
