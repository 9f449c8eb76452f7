/*
 * Forwards dp-to-pixel conversion to the base SDK's DisplayUtils for this package.
 */
package app.core.widget.util.display;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return adsdk.lib.core.internal.base.util.DisplayUtils.dpToPx(context, dp);
    }
}
