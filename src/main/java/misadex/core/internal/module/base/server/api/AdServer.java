/*
 * Wraps an AdRequest in an AdModel and enqueues it on the shared AdModel.QUEUE. The result
 * callback converts the SDK's error type into this package's AdError and reports to the request's
 * listener.
 */
package misadex.core.internal.module.base.server.api;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import adsdk.core.lib.common.base.loader.model.AdModel;
import adsdk.mimo.bridge.internal.core.utils.error.AdError;
import misadex.core.internal.module.base.server.request.AdRequest;

/**
 * Sends banner ad requests through the SDK's request queue.
 */
public final class AdServer {
    public static final AdServer INSTANCE = new AdServer();

    public static AdServer getInstance() {
        return INSTANCE;
    }

    public void request(final AdRequest request) {
        // The request's fields are passed in the order adKey, cache, adType.
        AdModel.QUEUE.enqueue(new AdModel(request.adKey, request.cache, request.adType, new AdModel.Listener() {
            @Override
            public void onResult(List<BaseAdInfo> ads, app.ads.bridge.sdk.core.common.error.AdError error) {
                // A non-null error takes precedence even if ads came with it, and its code and
                // message are copied. Only a null error reaches onSuccess, which gets the list
                // exactly as the queue delivered it.
                if (error != null) {
                    request.listener.onError(new AdError(error.getCode(), error.getMessage()));
                } else {
                    request.listener.onSuccess(ads);
                }
            }
        }));
    }
}
