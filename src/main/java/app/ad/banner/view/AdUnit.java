package app.ad.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.ad.banner.AdSlot;
import app.ad.banner.model.AdCacheManager;
import app.ad.core.view.AdViewHolder;

// A native ad unit that an ad source hands out: the slot that it fills and the view that shows it.
// A subclass builds its views (imageReady) and places them (layoutAd); the ad's image or media then goes in.
public class AdUnit extends FrameLayout {
    public AdSlot cacheManager;
    /** The native ad as its ad SDK handed it. */
    public NativeAdData adData;
    /** Its dialog style settings. */
    public AdCacheManager style = new AdCacheManager();
    public String title;
    public String desc;
    public String buttonText;
    public String iconUrl;
    public String imageUrl;
    public Bitmap adIcon;
    public List<View> clickableViews = new ArrayList<>();
    public AdViewHolder.Builder viewHolderBuilder;

    public AdUnit(Context context) {
        super(context);
    }

    /** A view for the ad unit that the source handed out. */
    public AdUnit(Context context, AdUnit source) {
        super(context);
        if (source != null) {
            cacheManager = source.cacheManager;
            adData = source.adData;
            style = source.style;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** The ad's (blurred) picture that a dialog lays behind its media. */
    public Bitmap getBitmap() {
        return adIcon;
    }

    public void setAdIcon(Bitmap adIcon) {
        this.adIcon = adIcon;
    }

    public void imageReady() {
    }

    public boolean layoutAd() {
        return true;
    }

    public void setImageViewParams(Bitmap bitmap) {
    }

    public void setMediaViewParams(View mediaView) {
    }

    public void onClick() {
    }

    public String getAdId() {
        return String.valueOf(cacheManager.getSlotId());
    }

    /** Takes the view away and tells the slot. */
    public void closeAd() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (cacheManager != null) {
            cacheManager.reportClosed();
        }
    }
}
