package ad.sdk.core.nativeview.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.common.core.image.ImageLoader;
import ad.sdk.core.nativeview.IPolicyStrategy;
import ad.sdk.core.nativeview.NativeViewBinder;

// A native ad view: the subclass builds its layout, then gets the ad's media view or its loaded image.
public abstract class BaseNativeAdView extends FrameLayout {
    public final IPolicyStrategy adData;
    /** The ad while the view is open; null once closed. */
    public IPolicyStrategy cacheManager;
    public NativeViewBinder.Builder pending;
    public final List<View> clickableViews = new ArrayList<>();

    public BaseNativeAdView(Context context, IPolicyStrategy adData) {
        super(context);
        this.adData = adData;
        this.cacheManager = adData;
    }

    public abstract void initView();

    public abstract String getCloseAd();

    public abstract boolean isCloseable();

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View mediaView);

    /** Builds the view, then shows the media view if there is one, else the ad's image once loaded. */
    public void render(View mediaView) {
        initView();
        if (mediaView != null) {
            setMediaViewParams(mediaView);
            return;
        }
        loadImage(getImageUrl(), new ImageLoader.Callback() {
            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                if (cacheManager != null && bitmap != null) {
                    setImageViewParams(bitmap);
                }
            }

            @Override
            public void onFailed(String url, String reason) {
            }
        });
    }

    public String getImageUrl() {
        return adData.getImageUrl();
    }

    public ImageView createImageView(Context context, Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        return imageView;
    }

    public void loadImage(String url, ImageLoader.Callback callback) {
        ImageLoader.getInstance().loadImage(getContext(), url, callback);
    }

    public void closeAd() {
        cacheManager = null;
        clickableViews.clear();
        removeAllViews();
    }
}
