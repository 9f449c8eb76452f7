/*
 * Returns the default display through the window manager system service of the given context.
 */
package app.core.services.tracking.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class DisplayHelper {

    public static Display getDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
