/*
 * Wraps a native AdRequest in an AdModel and enqueues it on the shared AdModel.QUEUE. Its callback
 * converts the SDK's error type into this package's AdError and calls the request's
 * AdLoadCallback.
 */
package renbezo.core.internal.platform.ads.server.client;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import adsdk.core.lib.common.base.loader.model.AdModel;
import adsdk.mimo.bridge.internal.core.utils.error.AdError;
import renbezo.core.internal.platform.ads.server.request.AdRequest;

/**
 * Sends native ad requests through the SDK's request queue.
 */
public final class AdServer {
    public static final AdServer INSTANCE = new AdServer();

    public static AdServer getInstance() {
        return INSTANCE;
    }

    public void request(final AdRequest request) {
        // The request's fields are passed in the order tagId, adType, adCount.
        AdModel.QUEUE.enqueue(new AdModel(request.tagId, request.adType, request.adCount, new AdModel.Listener() {
            @Override
            public void onResult(List<BaseAdInfo> ads, app.ads.bridge.sdk.core.common.error.AdError error) {
                // A non-null error goes to onFailure with its code and message copied. Otherwise
                // the list goes to onSuccess without any check of its contents.
                if (error != null) {
                    request.listener.onFailure(new AdError(error.getCode(), error.getMessage()));
                } else {
                    request.listener.onSuccess(ads);
                }
            }
        }));
    }
}
