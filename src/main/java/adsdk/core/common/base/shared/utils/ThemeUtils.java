/*
 * Reports night mode by masking uiMode to its night bits and comparing them with the night-yes
 * value.
 */
package adsdk.core.common.base.shared.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ThemeUtils {
    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
