package app.core.shared.base.sdk.watcher;

import android.content.Intent;

// Watches the broadcasts that WatcherReceiver is registered for, once started.
public final class Watcher {

    private static final Watcher INSTANCE = new Watcher();

    public boolean started;
    public Intent lastIntent;

    public static Watcher getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }

    void onReceive(Intent intent) {
        if (started) lastIntent = intent;
    }
}
