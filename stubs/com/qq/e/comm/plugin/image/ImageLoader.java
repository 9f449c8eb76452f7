// Stand-in for the vendor ad SDK's image loader: fetches nothing; an image already on this device
// (a file path) is decoded into the view.
package com.qq.e.comm.plugin.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, ImageView view) {
        if (url != null && view != null && new File(url).isFile()) {
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
