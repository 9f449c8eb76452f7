package app.ad.banner.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

// A native ad as its ad SDK hands it to the view: its images, media view, logo, and where its clicks go.
public interface NativeAdData {
    /** The download callbacks of an app ad; an ad view that needs none keeps these. */
    class ChannelCallbackAdapter {
    }

    List<String> getUrls();

    String getMainImageUrl();

    View getMediaView();

    Bitmap getImage();

    void recycle(Bitmap bitmap);

    void setListener(ChannelCallbackAdapter listener);

    String getLogoText();

    Bitmap getBitmap();

    void attach(AdContainer container, List<View> clickViews, FrameLayout.LayoutParams params);

    void attachParent(ViewGroup parent, List<View> clickViews, ViewGroup.LayoutParams params);
}
