/*
 * Exposes the inherited AppHolder operations under the names the loader calls: showAd forwards to
 * bind, updateAdInfo to reload, getAdView to getAction and destroy to clear, each with its
 * arguments unchanged.
 */
package misadex.core.internal.module.base.banner.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import misadex.core.internal.module.base.cache.DiskCache;
import renbezo.core.platform.module.ad.template.holder.AppHolder;

/**
 * Shows template banners: the template banner renderer (renbezo's AppHolder) under the names the loader calls.
 */
public class TemplateBannerUIController extends AppHolder {
    public TemplateBannerUIController(Context context, DiskCache<BaseAdInfo> tracker) {
        super(context, tracker);
    }

    public void showAd(Activity activity, BaseAdInfo adInfo, ViewGroup container, float scale,
                       BannerAd.BannerInteractionListener listener) {
        bind(activity, adInfo, container, scale, listener);
    }

    public void updateAdInfo(BaseAdInfo adInfo) {
        reload(adInfo);
    }

    public View getAdView() {
        return getAction();
    }

    /**
     * BannerUIController has no destroy, so code that handles both controller kinds has to know
     * which one it holds before calling this.
     */
    public void destroy() {
        clear();
    }
}
