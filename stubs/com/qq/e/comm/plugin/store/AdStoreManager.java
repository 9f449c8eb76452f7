// Stand-in for the vendor ad SDK's local ad store: the entries kept for display rules.
package com.qq.e.comm.plugin.store;

import com.qq.e.comm.plugin.model.DisplayRule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdStoreManager {
    private static volatile AdStoreManager instance;

    public final Map<DisplayRule, Object> entries = new ConcurrentHashMap<>();

    public static synchronized void init() {
        if (instance == null) {
            instance = new AdStoreManager();
        }
    }

    public static AdStoreManager getInstance() {
        init();
        return instance;
    }

    public Object find(DisplayRule rule) {
        return rule == null ? null : entries.get(rule);
    }
}
