/*
 * Downloads and decodes each image on one background thread, then delivers the outcome on the main
 * thread through the Callback. Success means only that no exception was thrown.
 * BitmapFactory.decodeStream returns null for data it cannot decode, so onLoaded can receive a
 * null bitmap. Any exception from the URL, the stream or decoding goes to onFailed as its string
 * form.
 */
package ad.sdk.common.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Loads an image from its URL off the main thread and answers on the main thread.
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * A single thread runs requests one at a time in submission order, so a slow download delays
     * every later one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onLoaded(String url, Bitmap bitmap);

        void onFailed(String url, String reason);
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, final String url, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String reason = null;
                // try-with-resources closes the stream whether decoding succeeds or throws.
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    reason = String.valueOf(e);
                }
                final Bitmap loaded = bitmap;
                final String failure = reason;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onLoaded(url, loaded);
                        } else {
                            callback.onFailed(url, failure);
                        }
                    }
                });
            }
        });
    }
}
