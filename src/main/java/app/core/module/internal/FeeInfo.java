/*
 * Maps integer fee ids to immutable FeeItem values of amount, product id and currency; getFeeItem
 * returns null for an id that has no item.
 */
package app.core.module.internal;

import android.util.SparseArray;

// A pay channel's fee table: the item for each fee id.
public class FeeInfo {

    /**
     * Filled directly by callers; putting an existing id replaces its item.
     */
    public final SparseArray<FeeItem> items = new SparseArray<>();

    public FeeItem getFeeItem(int feeId) {
        return items.get(feeId);
    }

    public static class FeeItem {

        private final int amount;
        private final String productId;
        private final String currency;

        public FeeItem(int amount, String productId, String currency) {
            this.amount = amount;
            this.productId = productId;
            this.currency = currency;
        }

        public int getAmount() { return amount; }
        public String getProductId() { return productId; }
        public String getCurrency() { return currency; }
    }
}
