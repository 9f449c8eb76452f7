/*
 * Works out the notice style from the activity's current orientation and keeps it, so getStyle
 * returns whatever the latest getAdKey call computed.
 */
package app.sdk.core.core.notice;

import android.app.Activity;
import android.content.res.Configuration;

// The notice style: 0 for a portrait activity, 1 for a landscape one.
public class StyleConfig {

    private static final StyleConfig INSTANCE = new StyleConfig();

    /**
     * Stays 0 until getAdKey first runs; any orientation other than landscape also gives 0.
     */
    private int style;

    public static StyleConfig getInstance() {
        return INSTANCE;
    }

    public int getAdKey(Activity activity) {
        style = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
        return style;
    }

    public int getStyle() {
        return style;
    }
}
