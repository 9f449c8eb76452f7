/*
 * Flattens orders to string maps through OrderRecord and stores each map as JSON in the "orders"
 * preferences file. It reads them back as OrderRecord, AdResult or Article, and load gives null
 * for an unknown id or unreadable JSON.
 */
package app.core.module.internal;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.module.order.AdResult;
import app.net.client.model.Article;

// The order store: each order as JSON under its order id, in the application's preferences.
public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Needs Bootstrapper.init to have run, because getSharedPreferences is called on the
     * application it holds.
     */
    private SharedPreferences prefs() {
        return AdInfo.getInstance().getApplication().getSharedPreferences("orders", Context.MODE_PRIVATE);
    }

    public void save(OrderRecord record) {
        HashMap<String, String> map = OrderRecord.getTempMap(record);
        // Added after the record's fields, so "time" holds the last save in milliseconds; saving
        // the same order id again replaces the whole entry.
        map.put("time", String.valueOf(System.currentTimeMillis()));
        prefs().edit().putString(record.getOrderId(), new JSONObject(map).toString()).apply();
    }

    private HashMap<String, String> load(String orderId) {
        String json = prefs().getString(orderId, null);
        if (json == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject obj = new JSONObject(json);
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, obj.getString(key));
            }
        } catch (JSONException e) {
            return null;
        }
        return map;
    }

    public OrderRecord getOrderRecord(String orderId) {
        HashMap<String, String> map = load(orderId);
        return map == null ? null : new OrderRecord(map);
    }

    public AdResult getAdResult(String orderId) {
        HashMap<String, String> map = load(orderId);
        // fill is declared for Article, so its result is cast back to the AdResult that was passed
        // in.
        return map == null ? null : (AdResult) fill(new AdResult(), map);
    }

    // Orders whose state is 0 (checked, not yet delivered).
    public List<Article> getUnshippedList() {
        List<Article> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            HashMap<String, String> map = load(entry.getKey());
            // Values are stored as text, so the state is compared with the string "0".
            if (map != null && "0".equals(map.get("state"))) {
                list.add(fill(new Article(), map));
            }
        }
        return list;
    }

    /**
     * Maps order keys onto Article fields: order id to code, product name to name, product id to
     * title, channel to author, amount to summary, save time to date, state to tag.
     */
    private static Article fill(Article article, HashMap<String, String> map) {
        article.setCode(map.get("orderId"));
        article.setName(map.get("productName"));
        article.setTitle(map.get("productId"));
        article.setAuthor(map.get("channel"));
        article.setSummary(map.get("amount"));
        article.setDate(map.get("time"));
        article.setTag(map.get("state"));
        return article;
    }
}
