package ad.sdk.core.nativeview;

import android.graphics.Bitmap;

// A native ad as the ad SDK hands it to a native view: its texts, images and cache name.
public interface IPolicyStrategy {
    String getTitle();

    String getDescription();

    String getCallToAction();

    Bitmap getIconBitmap();

    String getImageUrl();

    String getVideoUrl();

    String getCacheName();
}
