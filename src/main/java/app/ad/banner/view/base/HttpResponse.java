package app.ad.banner.view.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.ad.banner.AdSlot;
import app.ad.banner.core.AdSource;
import app.ad.banner.view.AdContainer;
import app.ad.banner.view.AdUnit;
import app.ad.banner.view.NativeAdData;

// A native ad view of an ad unit: its ad data and slot, and whether its image or media is in.
public abstract class HttpResponse extends FrameLayout {
    public NativeAdData closeAd;
    public AdSlot cacheManager;
    /** True once the ad's image or media view is in. */
    public boolean busy;
    public AdContainer.Holder imageReady;
    /** The views that take the ad's clicks. */
    public List<View> pending = new ArrayList<>();

    public HttpResponse(Context context, AttributeSet attrs, int defStyleAttr, AdUnit adUnit) {
        super(context, attrs, defStyleAttr);
        if (adUnit != null) {
            closeAd = adUnit.adData;
            cacheManager = adUnit.cacheManager;
        }
    }

    /** Whether the view takes the ad's resources as soon as it is made. */
    public abstract boolean isBusy();

    public abstract void setAdResources(AdSource ad);

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View mediaView);

    public abstract void registerViews(AdContainer rootView);

    public abstract void showAd(AdSource ad);

    public abstract void notifyShow(AdSource ad, String type);

    /** The place type that the view is shown in: its slot's ad type. */
    public String getShowType() {
        return cacheManager == null ? "" : cacheManager.getAdType();
    }
}
