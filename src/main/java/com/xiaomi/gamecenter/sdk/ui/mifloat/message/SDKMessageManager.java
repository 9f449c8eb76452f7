/*
 * A singleton relay with one listener slot. A service Bundle is wrapped in a MiMsgEntity, and the
 * three state calls pass straight through. Each call does nothing while no listener is set, and
 * release empties the slot.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.message;

import android.os.Bundle;

// Carries the service's messages and the float ball's state to the float message listener.
public class SDKMessageManager {
    private static final SDKMessageManager INSTANCE = new SDKMessageManager();
    private MiFloatMessageListener listener;

    public static SDKMessageManager getInstance() {
        return INSTANCE;
    }

    public void setListener(MiFloatMessageListener listener) {
        // Replaces any earlier listener; only one is kept.
        this.listener = listener;
    }

    public void onServiceMessage(Bundle data) {
        if (listener != null) {
            // A new entity is built for each message, and only when a listener exists.
            listener.onMessage(new MiMsgEntity(data));
        }
    }

    public void onFloatShown() {
        if (listener != null) {
            listener.onFloatShown();
        }
    }

    public void onFloatHidden() {
        if (listener != null) {
            listener.onFloatHidden();
        }
    }

    public void onFloatPaused() {
        if (listener != null) {
            listener.onFloatPaused();
        }
    }

    public void release() {
        listener = null;
    }
}
