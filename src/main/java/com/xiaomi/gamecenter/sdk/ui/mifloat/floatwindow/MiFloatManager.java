package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.Activity;

import java.lang.ref.WeakReference;

// The float ball over the game's activities.
public class MiFloatManager {
    private static final MiFloatManager INSTANCE = new MiFloatManager();

    private WeakReference<Activity> activity = new WeakReference<>(null);
    private boolean loggedIn;
    private boolean redPoint;
    private boolean paused;

    public static MiFloatManager getInstance() {
        return INSTANCE;
    }

    public void resume(Activity current) {
        activity = new WeakReference<>(current);
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void onPause() {
        pause();
    }

    public void release() {
        activity = new WeakReference<>(null);
        loggedIn = false;
    }

    public void onLoginSuccess() {
        loggedIn = true;
    }

    public void onLoginFailed() {
        loggedIn = false;
    }

    public void showRedPoint() {
        redPoint = true;
    }

    public void hideRedPoint() {
        redPoint = false;
    }

    public void hideBubble() {
    }

    public void hideFloat() {
    }
}
