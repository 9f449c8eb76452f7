/*
 * Singleton that turns a reward AdRequest into an AdModel on the shared queue and routes each
 * delivered result to the request's listener.
 */
package adsdk.internal.base.core.impl.server.api;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import adsdk.core.lib.common.base.loader.model.AdModel;
import adsdk.internal.base.core.impl.server.request.AdRequest;
import adsdk.internal.base.core.impl.utils.error.AdResult;
import app.ads.bridge.sdk.core.common.error.AdError;

/**
 * Sends reward ad requests through the SDK's request queue.
 */
public final class AdServer {
    public static final AdServer INSTANCE = new AdServer();

    public static AdServer getInstance() {
        return INSTANCE;
    }

    public void requestAds(final AdRequest request) {
        // The request's fields go in as position (closeAd), ad type (adInfo) and count (type), in
        // that order.
        AdModel.QUEUE.enqueue(new AdModel(request.closeAd, request.adInfo, request.type, new AdModel.Listener() {
            @Override
            public void onResult(List<BaseAdInfo> ads, AdError error) {
                // An error takes precedence over any ads in the same delivery, and the listener
                // can be called again on each later addition to the model's results.
                if (error != null) {
                    request.cache.onFailure(new AdResult(error.getCode(), error.getMessage()));
                } else {
                    request.cache.onAdsLoaded(ads);
                }
            }
        }));
    }
}
