/*
 * Converts a gated AdRequest into an AdModel on the shared queue. When the queue delivers, it
 * copies the ads and the error into an AdLoadResult and hands that to the request's handler.
 */
package adsdk.core.platform.channel.impl.ad;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import adsdk.core.lib.common.base.loader.model.AdModel;
import adsdk.core.platform.channel.impl.ad.request.AdRequest;
import adsdk.core.platform.channel.impl.util.model.AdLoadResult;
import app.ads.bridge.sdk.core.common.error.AdError;

/**
 * Puts a gated ad load into the SDK's request queue and hands its result to the request's handler.
 */
public class AdLoader {
    public void show(final AdRequest request) {
        // AdModel calls this listener after every addition to its result list, each time with all
        // results so far, so the handler can hear more than once. The error is the last AdError in
        // that list, or null if there is none.
        AdModel.QUEUE.enqueue(new AdModel(request.tagId, request.adType, request.adCount, new AdModel.Listener() {
            @Override
            public void onResult(List<BaseAdInfo> ads, AdError error) {
                AdLoadResult result = new AdLoadResult();
                result.setAdType(request.adType);
                result.ads.addAll(ads);
                result.error = error;
                request.handler.onResult(result);
            }
        }));
    }
}
