package ads.sdk.core.impl.internal.server;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import adsdk.mimo.bridge.internal.core.utils.error.AdError;

// Hears the answer to a splash ad request.
public interface AdLoadListener {
    void onSuccess(List<BaseAdInfo> ads);

    void onFailure(AdError error);
}
