/*
 * Copies a splash AdRequest into the server's AdRequest type and passes it to the shared AdServer.
 * It then relays the answer to the request's AdLoadListener: a loaded list goes to onSuccess as it
 * is, and a failure's code and message become a new AdError for onFailure.
 */
package ads.sdk.core.impl.internal.server.client;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import ads.sdk.core.impl.internal.server.request.AdRequest;
import adsdk.internal.base.core.impl.server.AdRequestListener;
import adsdk.internal.base.core.impl.server.api.AdServer;
import adsdk.internal.base.core.impl.utils.error.AdResult;
import adsdk.mimo.bridge.internal.core.utils.error.AdError;

// Sends a splash ad request through the SDK's ad server, as the reward loader's requests go.
public class AdRequestClient {
    private static final AdRequestClient INSTANCE = new AdRequestClient();

    public static AdRequestClient getInstance() {
        return INSTANCE;
    }

    public void execute(final AdRequest request) {
        adsdk.internal.base.core.impl.server.request.AdRequest serverRequest = new adsdk.internal.base.core.impl.server.request.AdRequest();
        // The field names differ between the two types: enabled goes into type, closeAd and adInfo
        // keep their names, and the listener goes into the server request's cache field.
        serverRequest.type = request.enabled;
        serverRequest.closeAd = request.closeAd;
        serverRequest.adInfo = request.adInfo;
        serverRequest.cache = new AdRequestListener() {
            @Override
            public void onAdsLoaded(List<BaseAdInfo> ads) {
                request.cache.onSuccess(ads);
            }

            @Override
            public void onFailure(AdResult result) {
                request.cache.onFailure(new AdError(result.code, result.message));
            }
        };
        AdServer.getInstance().requestAds(serverRequest);
    }
}
