package com.xiaomi.gamecenter.sdk.notice;

// Hears how a notice request goes.
public abstract class RequestListener {

    public abstract void onRequestStart();

    public abstract void onRequestError(String msg);
}
