/*
 * Callback for a reward ad request: onAdsLoaded receives the ads and onFailure receives a code and
 * message.
 */
package adsdk.internal.base.core.impl.server;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import adsdk.internal.base.core.impl.utils.error.AdResult;

public interface AdRequestListener {
    void onAdsLoaded(List<BaseAdInfo> ads);

    void onFailure(AdResult result);
}
