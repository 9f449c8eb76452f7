package ad.core.common.util.view;

import android.app.Activity;

// The banner's width: the screen's short side, no wider than the activity's window.
public class BannerSize {
    public static int getBannerHeight(Activity activity, int shortSide) {
        int windowWidth = activity.getResources().getDisplayMetrics().widthPixels;
        return Math.min(shortSide, windowWidth);
    }
}
