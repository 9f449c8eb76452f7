package app.common.common.config;

import android.content.res.Configuration;

import app.route.AppGlobals;

// Ad settings that follow the app: the orientation ads are made for (0 = landscape, 1 = portrait).
public class AdSwitch {

    public static final AdSwitch instance = new AdSwitch();

    public static AdSwitch getInstance() {
        return instance;
    }

    public int getOrientation() {
        int orientation = AppGlobals.getAppContext().getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    }
}
