/*
 * Decodes images for display in an ImageView, reads GIF files as Movie objects, and encodes
 * bitmaps as PNG bytes. decodeFile runs two passes. A bounds-only decode feeds computeLayoutSize,
 * which picks a target size from the view, its layout params or the screen. calculateInSampleSize
 * then turns that target into a subsampling factor for the real decode, and scaleBitmap runs last
 * only when LayoutSize.needResize is set. decodeMovie calls isGif first and reads the whole file
 * into memory before decoding. LayoutSize is the mutable holder handed from computeLayoutSize to
 * decodeFile.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class BitmapUtils2 {

    /**
     * Returns the larger of the two rounded source-to-target ratios, or 1 when the image already
     * fits. For example, a 4000x3000 image with a 1080x1920 target gives widthScale 3.70, which
     * rounds to 4, and heightScale 1.56, which rounds to 2, so the result is 4. Rounding can go
     * down, so a ratio of 1.4 gives 1 and the decoded image can be larger than the target.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final float widthScale = 1.0f * width / reqWidth;
            final float heightScale = 1.0f * height / reqHeight;
            inSampleSize = Math.round(widthScale);
            int tmpHeightScale = Math.round(heightScale);
            if (inSampleSize < tmpHeightScale) {
                inSampleSize = tmpHeightScale;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns null for a resId of zero or less, or when decoding throws; the exception is logged
     * rather than rethrown.
     */
    public static Bitmap decodeResource(Context context, int resId) {
        Bitmap bitmap = null;
        if (resId > 0) {
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            } catch (Exception e) {
                Logger2.log(e.getMessage(), e);
            }
        }
        return bitmap;
    }

    /**
     * f must be non-null, because its path is read before any check.
     */
    public static Bitmap decodeFile(File f, ImageView imageView) {
        return decodeFile(f.getAbsolutePath(), imageView);
    }

    /**
     * Each call decodes the file twice with the same Options object. The first pass reads only the
     * dimensions and the second reads the pixels at the computed inSampleSize.
     */
    public static Bitmap decodeFile(String filePath, ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels. Unreadable
        // files leave those values non-positive, so computeLayoutSize skips its aspect-ratio
        // branch.
        options.inJustDecodeBounds = true;
        // get image size
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(filePath, options);
        LayoutSize size = computeLayoutSize(imageView, options.outWidth, options.outHeight);
        // Subsampling is measured against the layout target, so a 2000-wide image placed in a
        // 500-wide view decodes at 1/4 scale.
        options.inSampleSize = calculateInSampleSize(options, LayoutSize.getWidth(size), LayoutSize.getHeight(size));
        // get image content
        options.inJustDecodeBounds = false;
        Bitmap bmpPic = null;
        // The result may be null; scaleBitmap passes a null bitmap straight through.
        bmpPic = BitmapFactory.decodeFile(filePath, options);
        // resize image
        if (LayoutSize.getNeedResize(size)) {
            bmpPic = scaleBitmap(bmpPic, LayoutSize.getWidth(size), LayoutSize.getHeight(size));
        }
        return bmpPic;
    }

    /**
     * Scales x and y independently to the exact target, so the aspect ratio can change. The input
     * is returned unchanged when it is null, when either target is 0, or when it already matches.
     * The source bitmap is not recycled here.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width == 0 || height == 0) return bitmap;
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        if (srcWidth != width || height != srcHeight) {
            float widthScale = width * 1.0f / srcWidth;
            float heightScale = height * 1.0f / srcHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(widthScale, heightScale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
        }
        return bitmap;
    }

    /**
     * Returns null for null or empty data, or when decoding throws.
     */
    public static Bitmap decodeByteArray(byte[] data) {
        Bitmap bitmap = null;
        if (data != null && data.length > 0) {
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (Exception e) {
                Logger2.log(e.getMessage(), e);
            }
        }
        return bitmap;
    }

    /**
     * Returns null for non-GIF input, read or decode failures, and movies with a zero width or
     * height.
     */
    public static Movie decodeMovie(File f) {
        // The start time is taken before the header check, so the logged cost also covers isGif.
        long time = System.currentTimeMillis();
        if (!isGif(f)) {
            return null;
        }
        Movie movie = null;
        FileInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new FileInputStream(f);
            byte[] data = null;
            int len = 0;
            // The loop reads 1 KB at a time into an in-memory buffer, so memory use grows with the
            // file size.
            byte[] buff = new byte[1024];

            out = new ByteArrayOutputStream(1024);
            while ((len = in.read(buff)) > 0) {
                out.write(buff, 0, len);
            }
            out.flush();
            data = out.toByteArray();

            movie = Movie.decodeByteArray(data, 0, data.length);
        } catch (Throwable e) {
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 224) + e.getMessage(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    Logger2.log(e.getMessage(), e);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    Logger2.log(e.getMessage(), e);
                }
            }
        }

        if (movie != null) {
            long timeMillis = System.currentTimeMillis();
            long timeCost = timeMillis - time;
            // The file size is logged in kilobytes, alongside the dimensions, duration, elapsed
            // milliseconds and path.
            float fileSize = f.length() / 1024.0f;
            int movieHeight = movie.height();
            int movieWidth = movie.width();
            Logger2.log(String.format(HexDecryptUtils.decrypt(new byte[]{}, 175), fileSize,
                    movieWidth, movieHeight, movie.duration(), timeCost, f.getAbsoluteFile()), new Object[0]);
            // A movie with a zero width or height is treated as a failed decode.
            if(movieHeight == 0 || movieWidth == 0){
                Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 227) + movieWidth + Base64DecryptUtils.decrypt(new byte[]{}, 63) + movieHeight);
                movie = null;
            }
        }

        return movie;
    }

    /**
     * Returns true only when the file's first six bytes are GIF87a or GIF89a. Every other case
     * returns false, including a null file, a missing file, a file under 6 bytes, a short read or
     * an exception; each of these is logged.
     */
    public static boolean isGif(File f) {
        String errorInfo = null;
        if (f == null) {
            errorInfo = HexDecryptUtils.decrypt(new byte[]{}, 209);
        } else if (!f.exists()) {
            errorInfo = f.getAbsolutePath() + Base64DecryptUtils.decrypt(new byte[]{}, 192);
        } else if (f.length() >= 6) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(f);
                byte[] bts = new byte[6];
                // A single read can return fewer than 6 bytes even for a longer file, and such a
                // file is then reported as not a GIF.
                int len = in.read(bts);
                if (len >= 6) {
                    // Returning from inside the try still runs the finally block, so the stream is
                    // closed.
                    return bts[0] == 'G'
                            && bts[1] == 'I'
                            && bts[2] == 'F'
                            && bts[3] == '8'
                            && (bts[4] == '7' || bts[4] == '9')
                            && bts[5] == 'a';
                } else {
                    errorInfo = f.getAbsolutePath() + HexDecryptUtils.decrypt(new byte[]{}, 249) + len + HexDecryptUtils.decrypt(new byte[]{}, 73);
                }
            } catch (Exception e) {
                Logger2.log(e.getMessage(), e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ex) {
                        Logger2.log(ex.getMessage(), ex);
                    }
                }
            }
        } else {
            errorInfo = f.getAbsolutePath() + Base64DecryptUtils.decrypt(new byte[]{}, 14) + f.length();
        }

        if (errorInfo != null) {
            Logger2.log(errorInfo);
        }

        return false;
    }

    /**
     * Width falls back from the measured size, to a positive layout-param size, to the screen
     * size. MATCH_PARENT and WRAP_CONTENT are negative constants, so they become 0 and fall
     * through to the screen size. needResize stays false unless one of the aspect-ratio branches
     * runs.
     */
    public static LayoutSize computeLayoutSize(ImageView imageView, int width, int height) {
        LayoutSize size = new LayoutSize();
        int viewWidth = 0, viewHeight = 0;
        if (imageView != null) {
            viewWidth = imageView.getWidth();
            viewHeight = imageView.getHeight();
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null) {
                if (viewWidth <= 0) {
                    viewWidth = params.width > 0 ? params.width : 0;
                }
                if (viewHeight <= 0) {
                    viewHeight = params.height > 0 ? params.height : 0;
                }

                if (width > 0 && height > 0) {
                    // With a fixed width and wrap_content height, the height is derived from the
                    // image's aspect ratio. For example, an 800x600 image with viewWidth 400 gives
                    // round(600*400/800) = 300, and needResize is set because 800 > 400.
                    if (viewWidth > 0 && params.width != ViewGroup.LayoutParams.WRAP_CONTENT && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        viewHeight = Math.round((height * viewWidth) * 1.0f / width);
                        LayoutSize.setNeedResize(size, width > viewWidth);
                    } else if (viewHeight > 0 && params.height != ViewGroup.LayoutParams.WRAP_CONTENT && params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        viewWidth = Math.round((width * viewHeight) * 1.0f / height);
                        LayoutSize.setNeedResize(size, height > viewHeight);
                    }
                }
            }
        }

        // The screen-size fallback depends on SdkContext holding an application context. A null
        // imageView always ends up with the full screen size.
        Context context = SdkContext.getInstance().getAppContext();

        if (viewWidth <= 0) {
            viewWidth = DisplayUtils.getScreenWidth(context);
        }

        if (viewHeight <= 0) {
            viewHeight = DisplayUtils.getScreenHeight(context);
        }

        LayoutSize.setWidth(size, viewWidth);
        LayoutSize.setHeight(size, viewHeight);
        return size;
    }

    /**
     * b must be non-null. PNG is lossless, so the quality argument of 100 has no effect.
     */
    public static byte[] compressToPng(Bitmap b, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling happens after compress has written every byte to the stream. Callers passing
        // true must not use b afterwards.
        if (needRecycle) {
            b.recycle();
        }
        byte[] result = out.toByteArray();
        try {
            out.close();
        } catch (Exception e) {
            Logger2.log(e.getMessage(), e);
        }
        return result;
    }

    /**
     * A mutable result holder whose fields default to 0 and false. The static accessors mirror the
     * instance getters, and each setter returns the value it stored.
     */
    public static class LayoutSize {
        public int width;
        public int height;
        public boolean needResize;

        public final int getHeight() {
            return height;
        }

        public final int getWidth() {
            return width;
        }

        public static boolean getNeedResize(LayoutSize size) {
            return size.needResize;
        }

        public static int getHeight(LayoutSize size) {
            return size.height;
        }

        public static int getWidth(LayoutSize size) {
            return size.width;
        }

        public static int setWidth(LayoutSize size, int width) {
            size.width = width;
            return width;
        }

        public static boolean setNeedResize(LayoutSize size, boolean needResize) {
            size.needResize = needResize;
            return needResize;
        }

        public static int setHeight(LayoutSize size, int height) {
            size.height = height;
            return height;
        }
    }
}
