package app.ad.banner.view.base;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jrdzz.mi.R;

import java.util.ArrayList;
import java.util.List;

import app.ad.banner.model.AdCacheManager;
import app.ad.banner.model.AdResult;
import app.ad.banner.view.AdUnit;
import app.ad.banner.view.AdViewBuilder;
import app.ad.banner.view.NativeAdData;
import app.ad.core.common.image.ImageLoader;

// A dialog-style native ad view of an ad unit: the subclass builds it (bindViews) from the unit's texts and
// its style settings; the ad's image or media then goes in; show, click and close go to the unit's slot.
public abstract class AdSource extends FrameLayout {
    public final AdUnit adUnit;
    public AdCacheManager cacheManager;
    public AdViewBuilder.Builder imageReady;
    /** The views that take the ad's clicks. */
    public List<View> pending = new ArrayList<>();
    public Animator animator;
    public Bitmap bitmap;

    public AdSource(Context context, AdUnit adUnit) {
        super(context);
        this.adUnit = adUnit;
        this.cacheManager = adUnit.style;
    }

    public abstract void bindViews();

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View mediaView);

    public boolean adjustLayout() {
        return true;
    }

    public String getViewTag() {
        return "";
    }

    /** How long the close row waits before it shows, in ms ("delay" of the style settings). */
    public int getDelay(AdCacheManager settings) {
        String delay = settings.getExtra("delay");
        return TextUtils.isEmpty(delay) ? 0 : Integer.parseInt(delay);
    }

    public String getImageUrl() {
        return adUnit.imageUrl;
    }

    public ImageView createImageView(Context context, Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        return imageView;
    }

    public void loadImage(String url, ImageLoader.ImageCallback callback) {
        ImageLoader.getInstance().loadImage(getContext(), url, callback);
    }

    public void setDownloadListener(TextView button) {
        if (adUnit.adData != null) {
            adUnit.adData.setListener(new NativeAdData.ChannelCallbackAdapter());
        }
    }

    /** Adds the ad mark to the logo row. */
    public void setGGLogo(LinearLayout logoRow) {
        ImageView logo = new ImageView(getContext());
        logo.setImageResource(R.drawable.i8v);
        logoRow.addView(logo);
    }

    public void onVisibilityChanged(int visibility) {
        setVisibility(visibility);
    }

    public void onClick() {
        if (adUnit.cacheManager != null) {
            adUnit.cacheManager.reportClick();
        }
    }

    public void onShow(AdResult result, String url) {
        if (result != null) {
            result.onShown(url);
        }
        if (adUnit.cacheManager != null) {
            adUnit.cacheManager.reportShown();
        }
    }

    public void onClose() {
        if (animator != null) {
            animator.cancel();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (adUnit.cacheManager != null) {
            adUnit.cacheManager.reportClosed();
        }
    }
}
