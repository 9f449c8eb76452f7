/*
 * Tells whether an activity is in portrait; every orientation other than landscape, undefined
 * included, counts as portrait.
 */
package app.ad.common.util.display;

import android.app.Activity;
import android.content.res.Configuration;

public class OrientationUtils {
    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
