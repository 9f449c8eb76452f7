package adsdk.core.internal.common.support.utils;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class ScreenSize {

    public static final String[] mimeTypes = {};

    public static boolean isImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        for (String mimeType : mimeTypes) {
            if (TextUtils.equals(options.outMimeType, mimeType)) {
                return true;
            }
        }
        return false;
    }
}
