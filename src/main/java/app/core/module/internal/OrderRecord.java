/*
 * A mutable order that converts to and from a map of strings. getTempMap writes every field,
 * numbers as decimal text, and the map constructor reads them back, so a record that is saved and
 * loaded again keeps its values. Missing or empty numeric entries become 0, and the order store's
 * extra "time" key is ignored here.
 */
package app.core.module.internal;

import java.util.HashMap;

// One order: what was bought, through which channel, and its state.
public class OrderRecord {

    public String channel;
    public String orderId;
    public String orderNo;
    public String productId;
    public String productName;
    /**
     * The order store lists records with state 0 as not yet shipped.
     */
    public int state;
    public int orderType;
    public int channelType;
    public int payType;
    public int amount;
    public int count;
    public int type;

    public OrderRecord() {
    }

    /**
     * A key missing from the map leaves its string field null and its number 0.
     */
    public OrderRecord(HashMap<String, String> map) {
        channel = map.get("channel");
        orderId = map.get("orderId");
        orderNo = map.get("orderNo");
        productId = map.get("productId");
        productName = map.get("productName");
        state = toInt(map.get("state"));
        orderType = toInt(map.get("orderType"));
        channelType = toInt(map.get("channelType"));
        payType = toInt(map.get("payType"));
        amount = toInt(map.get("amount"));
        count = toInt(map.get("count"));
        type = toInt(map.get("type"));
    }

    /**
     * Null string fields are put as null values, and numbers always become text; an amount of 600,
     * for example, becomes "600".
     */
    public static HashMap<String, String> getTempMap(OrderRecord record) {
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", record.channel);
        map.put("orderId", record.orderId);
        map.put("orderNo", record.orderNo);
        map.put("productId", record.productId);
        map.put("productName", record.productName);
        map.put("state", String.valueOf(record.state));
        map.put("orderType", String.valueOf(record.orderType));
        map.put("channelType", String.valueOf(record.channelType));
        map.put("payType", String.valueOf(record.payType));
        map.put("amount", String.valueOf(record.amount));
        map.put("count", String.valueOf(record.count));
        map.put("type", String.valueOf(record.type));
        return map;
    }

    private static int toInt(String s) {
        // A non-numeric string such as "abc" makes Integer.parseInt throw NumberFormatException,
        // and the map constructor passes it on.
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    public void setChannel(String channel) { this.channel = channel; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setState(int state) { this.state = state; }
    public void setOrderType(int orderType) { this.orderType = orderType; }
    public void setChannelType(int channelType) { this.channelType = channelType; }
    public String getOrderId() { return orderId; }
    public String getOrderNo() { return orderNo; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public int getState() { return state; }
    public int getPayType() { return payType; }
    public int getAmount() { return amount; }
    public int getChannelType() { return channelType; }
    public int getType() { return type; }
    public int getCount() { return count; }
}
