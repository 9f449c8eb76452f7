/*
 * Service connection that turns the asynchronous bind callback into a blocking call:
 * onServiceConnected queues the binder and awaitBinder waits for it.
 */
package app.ads.bridge.sdk.core.common.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AppHolder implements ServiceConnection {
    public boolean bound = false;
    public final BlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>();

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            binders.put(binder);
        } catch (InterruptedException e) {
            // binder is dropped if interrupted
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * Single use: a second call throws IllegalStateException even while the first is still
     * waiting, and the call blocks until a binder is queued.
     */
    public IBinder awaitBinder() throws InterruptedException {
        if (bound) {
            throw new IllegalStateException();
        }
        bound = true;
        return binders.take();
    }
}
