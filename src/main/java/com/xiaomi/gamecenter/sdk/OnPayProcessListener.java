package com.xiaomi.gamecenter.sdk;

// The game hears how its payment ended: 0 paid, or an error code.
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
