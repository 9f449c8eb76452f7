package com.xiaomi.gamecenter.sdk.jar.watcher;

import android.app.Activity;

// Hears the game's activities come and go.
public interface WatcherListener {
    void onWarn(String msg);

    void onActivityResumed(Activity activity);

    void onInfo(String msg);

    void onActivityPaused(Activity activity);

    void onAppExit();
}
