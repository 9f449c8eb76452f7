/*
 * Callback for a banner request's outcome, which receives either the ad list through onSuccess or
 * an AdError through onError.
 */
package misadex.core.internal.module.base.server;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import adsdk.mimo.bridge.internal.core.utils.error.AdError;

public interface Listener {
    void onSuccess(List<BaseAdInfo> ads);

    void onError(AdError error);
}
