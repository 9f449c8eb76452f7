/*
 * Reads the application's display metrics and returns the screen's width and height in pixels as a
 * ScreenSize.
 */
package app.ad.common.util.tools;

import android.app.Application;
import android.util.DisplayMetrics;

public class ScreenUtils {
    public static ScreenSize getScreenSize(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }
}
