/*
 * Turns an AdRequest into an AdModel on the shared queue and routes the queue's answer to the
 * request's callback.
 */
package adsdk.mimo.bridge.internal.core.server.manager;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import adsdk.core.lib.common.base.loader.model.AdModel;
import adsdk.mimo.bridge.internal.core.server.request.AdRequest;
import adsdk.mimo.bridge.internal.core.utils.error.AdError;

/**
 * Sends template ad requests through the SDK's request queue.
 */
public final class AdRequestManager {
    public static final AdRequestManager INSTANCE = new AdRequestManager();

    public static AdRequestManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(final AdRequest request) {
        AdModel.QUEUE.enqueue(new AdModel(request.adId, request.adType, request.adCount, new AdModel.Listener() {
            @Override
            public void onResult(List<BaseAdInfo> ads, app.ads.bridge.sdk.core.common.error.AdError error) {
                // An error wins even if ads also came back; on success the list is passed on
                // unchanged.
                if (error != null) {
                    // Re-wraps the SDK's error by code and message into this package's AdError,
                    // the type AdLoadCallback takes.
                    request.callback.onFailure(new AdError(error.getCode(), error.getMessage()));
                } else {
                    request.callback.onSuccess(ads);
                }
            }
        }));
    }
}
