/*
 * Each call returns fresh decode options asking for RGB_565 bitmaps: two bytes per pixel with no
 * alpha, half the memory of ARGB_8888.
 */
package adsdk.core.common.base.shared.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageOptions {
    public static BitmapFactory.Options defaults() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return options;
    }
}
