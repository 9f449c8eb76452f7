/*
 * Ids come from a static counter starting at 1, and the whole registry is guarded by the class
 * lock through its synchronized static methods.
 */
package com.xiaomi.gamecenter.sdk.entry;

import com.xiaomi.gamecenter.sdk.pay.PayResultCallback;

import java.util.HashMap;
import java.util.Map;

// A payment call that waits for the pay screen's answer, kept by id until it is answered.
public class CallModel {
    private static final Map<Integer, CallModel> CALLS = new HashMap<>();
    private static int nextId = 1;

    public final int id;
    public final MiBuyInfo buyInfo;
    public final PayResultCallback callback;

    private CallModel(int id, MiBuyInfo buyInfo, PayResultCallback callback) {
        this.id = id;
        this.buyInfo = buyInfo;
        this.callback = callback;
    }

    /**
     * Each add takes the next id (1, then 2, and so on), and the model stays in the map until
     * remove is called with it.
     */
    public static synchronized CallModel add(MiBuyInfo buyInfo, PayResultCallback callback) {
        CallModel model = new CallModel(nextId++, buyInfo, callback);
        CALLS.put(model.id, model);
        return model;
    }

    public static synchronized CallModel get(int id) {
        return CALLS.get(id);
    }

    /**
     * A null model is ignored.
     */
    public static synchronized void remove(CallModel model) {
        if (model != null) {
            CALLS.remove(model.id);
        }
    }
}
