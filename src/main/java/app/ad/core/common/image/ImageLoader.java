/*
 * Forwards each load to the SDK loader's single instance and relays its onLoaded and onFailed to
 * the same-named methods of the given callback, passing the url and the bitmap or reason
 * unchanged.
 */
package app.ad.core.common.image;

import android.content.Context;
import android.graphics.Bitmap;

// The dialog ad view's image loader: the ad SDK's loader under the callback names that it uses.
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public interface ImageCallback {
        void onLoaded(String url, Bitmap bitmap);

        void onFailed(String url, String err);
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The callback must be non-null, since either outcome calls it directly, and no thread switch
     * is added around the call.
     */
    public void loadImage(Context context, String url, final ImageCallback callback) {
        ad.sdk.common.core.image.ImageLoader.getInstance().loadImage(context, url, new ad.sdk.common.core.image.ImageLoader.Callback() {
            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                callback.onLoaded(url, bitmap);
            }

            @Override
            public void onFailed(String url, String reason) {
                callback.onFailed(url, reason);
            }
        });
    }
}
