package adsdk.ads.mimo.sdk.core.common;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating timer on the main thread: runs a task after a delay, then once every period, until released.
 */
public class AbstractApiRequest {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tick;

    public void postDelayed(long delay, final long period, final Runnable task) {
        release();
        tick = new Runnable() {
            @Override
            public void run() {
                task.run();
                handler.postDelayed(this, period);
            }
        };
        handler.postDelayed(tick, delay);
    }

    public void release() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
