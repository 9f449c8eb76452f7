/*
 * Reports ad events off the calling thread: each call queues a task on the CacheHelper executor,
 * which builds an action and sends it through the inherited tracker.
 */
package app.ads.bridge.sdk.core.analytics;

import android.content.Context;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.xiaomi.analytics.AdAction;

import app.ads.bridge.sdk.core.common.CacheHelper;

public class AdEventReporter extends HttpResponse {
    public AdEventReporter(Context context, String adInfo) {
        super(context, adInfo);
    }

    public void reportEvent(final AdEvent type, final String error) {
        CacheHelper.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Passes no counter holder, and an empty error adds no extra param.
                AdAction action = createAction(cacheManager, type, null, error);
                sendAction(action);
            }
        });
    }
}
