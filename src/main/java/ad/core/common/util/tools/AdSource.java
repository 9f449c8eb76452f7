/*
 * Reads the application's display metrics and packs widthPixels and heightPixels into a new
 * ScreenSize, built afresh on every call.
 */
package ad.core.common.util.tools;

import android.app.Application;
import android.util.DisplayMetrics;

// The screen size in pixels.
public class AdSource {
    public static ScreenSize getInstance(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }
}
