package app.core.shared.base.sdk.watcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Hands each broadcast that it is registered for to the Watcher.
public class WatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        Watcher.getInstance().onReceive(intent);
    }
}
