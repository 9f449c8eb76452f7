package com.xiaomi.gamecenter.sdk.ui.mifloat.message;

// Hears the float ball's state and the service's messages for it.
public interface MiFloatMessageListener {
    void onFloatShown();

    void onMessage(MiMsgEntity entity);

    void onFloatHidden();

    void onFloatPaused();
}
