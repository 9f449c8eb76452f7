/*
 * Keeps one lazily created shared instance that checks connectivity and then passes an ad request
 * to its AdLoader's show. With no network, it builds an AdLoadResult, gives it to the request's
 * handler and stops. On connected types other than Wi-Fi and 4G it logs a warning and still loads.
 * Exceptions inside the try are logged and not passed to the caller.
 */
package adsdk.core.platform.channel.impl.ad.close;

import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.utils.network.AdNetType;

import adsdk.core.platform.channel.impl.ad.AdLoader;
import adsdk.core.platform.channel.impl.ad.request.AdRequest;
import adsdk.core.platform.channel.impl.util.AdLogger;
import adsdk.core.shared.base.common.util.AppContextHolder;
import adsdk.core.platform.channel.impl.util.model.AdLoadResult;
import adsdk.core.platform.channel.impl.util.network.NetworkUtils;

public class HttpResponse implements AdResult {
    /**
     * Null until the first getInstance call creates the shared instance.
     */
    public static HttpResponse enabled;
    /**
     * Every caller that goes through getInstance shares this loader.
     */
    public AdLoader adLoader = new AdLoader();

    /**
     * The outer null test skips locking after the first call. The inner test stops two threads
     * that both saw null from creating two instances.
     */
    public static AdResult getInstance() {
        if (enabled == null) {
            synchronized (HttpResponse.class) {
                if (enabled == null) {
                    enabled = new HttpResponse();
                }
            }
        }
        return enabled;
    }

    @Override
    public void closeAd(AdRequest result) {
        AdLogger.info(HexDecryptUtils.decrypt(new byte[]{}, 116), Base64DecryptUtils.decrypt(new byte[]{}, 8));
        try {
            Context context = AppContextHolder.getContext();
            // without a network the request's handler is notified directly
            if (!NetworkUtils.isNetworkAvailable(context)) {
                AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 157), Base64DecryptUtils.decrypt(new byte[]{}, 200));
                // Only the ad type is set before the handler gets this result. A null handler
                // would throw and fall to the catch below.
                AdLoadResult adResult = new AdLoadResult();
                adResult.setAdType(Base64DecryptUtils.decrypt(new byte[]{}, 102));
                result.handler.onResult(adResult);
                return;
            }
            // neither Wi-Fi nor 4G: only a warning, loading goes on
            if (!NetworkUtils.isNetworkType(context, AdNetType.NETWORK_WIFI.value()) && !NetworkUtils.isNetworkType(context, AdNetType.NETWORK_4G.value())) {
                // The warning does not stop the flow; any other connected type still reaches show.
                AdLogger.warn(Base64DecryptUtils.decrypt(new byte[]{}, 15), Base64DecryptUtils.decrypt(new byte[]{}, 231));
            }
            AdLogger.info(HexDecryptUtils.decrypt(new byte[]{}, 129), HexDecryptUtils.decrypt(new byte[]{}, 132));
            adLoader.show(result);
        }catch (Exception e) {
            // Failures from the context lookup, network checks or show end here and are only
            // logged.
            AdLogger.error(HexDecryptUtils.decrypt(new byte[]{}, 198), Base64DecryptUtils.decrypt(new byte[]{}, 8), e);
        }
    }
}
