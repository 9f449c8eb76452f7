/*
 * Forwards each load to the SDK loader's single instance and relays the outcome: onLoaded becomes
 * onSuccess and onFailed becomes onFailure, with the url and the bitmap or reason passed
 * unchanged.
 */
package app.ad.common.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

// The native ad views' image loader: the ad SDK's loader under the callback names that these views use.
public class ImageLoader {
    /**
     * One shared loader; getInstance always returns this object.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    public interface ChannelCallback {
        void onSuccess(String url, Bitmap bitmap);

        void onFailure(String url, String err);
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The callback must be non-null, since either outcome calls it directly, and it runs on
     * whatever thread the SDK loader calls back on.
     */
    public void loadImage(Context context, String url, final ChannelCallback callback) {
        ad.sdk.common.core.image.ImageLoader.getInstance().loadImage(context, url, new ad.sdk.common.core.image.ImageLoader.Callback() {
            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                callback.onSuccess(url, bitmap);
            }

            @Override
            public void onFailed(String url, String reason) {
                callback.onFailure(url, reason);
            }
        });
    }
}
