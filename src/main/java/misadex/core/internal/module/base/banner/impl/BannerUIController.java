/*
 * Exposes the inherited renderer under the names the loader calls: showAd forwards to show,
 * updateAdInfo to updateAd and getAdView to getContainer, each with its arguments unchanged.
 */
package misadex.core.internal.module.base.banner.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import adapp.ads.core.common.module.banner.impl.HttpResponse;
import misadex.core.internal.module.base.cache.DiskCache;

/**
 * Shows plain banners: the banner renderer (adapp's HttpResponse) under the names the loader calls.
 */
public class BannerUIController extends HttpResponse {
    /**
     * The tracker goes straight to the superclass constructor and is not kept in this class.
     */
    public BannerUIController(Context context, DiskCache<BaseAdInfo> tracker) {
        super(context, tracker);
    }

    public void showAd(Activity activity, BaseAdInfo adInfo, ViewGroup container, float scale,
                       BannerAd.BannerInteractionListener listener) {
        show(activity, adInfo, container, scale, listener);
    }

    public void updateAdInfo(BaseAdInfo adInfo) {
        updateAd(adInfo);
    }

    /**
     * The view returned is whatever container the inherited renderer holds, so before show has run
     * it depends entirely on the superclass.
     */
    public View getAdView() {
        return getContainer();
    }
}
