/*
 * Keeps a static map from an action key to its data and callback: startAction stores the entry and
 * then opens ActionTransfor with the key as the intent action, which reads the entry on create and
 * removes it when the result arrives. Every access locks on the map itself.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.content.Intent;

import com.xiaomi.gamecenter.sdk.LoginActionCallback;

import java.util.HashMap;
import java.util.Map;

// Starts an action of the SDK through ActionTransfor and keeps its callback until it answers.
public class ActionTransferUtils {
    private static final Map<String, Pending> PENDING = new HashMap<>();

    static class Pending {
        final ActionTransfor.DataAction action;
        final LoginActionCallback callback;

        Pending(ActionTransfor.DataAction action, LoginActionCallback callback) {
            this.action = action;
            this.callback = callback;
        }
    }

    public static void startAction(Activity activity, String key, ActionTransfor.DataAction action,
                                   LoginActionCallback callback, boolean newTask) {
        // Stored before the screen starts so ActionTransfor finds it; a second call with the same
        // key replaces the first entry.
        synchronized (PENDING) {
            PENDING.put(key, new Pending(action, callback));
        }
        Intent intent = new Intent(activity, ActionTransfor.class).setAction(key);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Reads without removing, so the entry stays until remove takes it when the answer is handed
     * back.
     */
    static Pending get(String key) {
        synchronized (PENDING) {
            return PENDING.get(key);
        }
    }

    static Pending remove(String key) {
        synchronized (PENDING) {
            return PENDING.remove(key);
        }
    }
}
