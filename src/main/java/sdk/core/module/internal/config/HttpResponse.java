/*
 * Holds the agreement screen's settings on one shared, mutable instance and opens pages in the
 * app's in-app browser. The settings start as empty strings and arrays, flag 0 and an unspecified
 * orientation, and no code in this class changes them.
 */
package sdk.core.module.internal.config;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Window;

import app.ui.widget.browser.page.AppHolder;

// The agreement screen's settings as the host configures them, and how it opens a page.
public class HttpResponse {

    public static final HttpResponse instance = new HttpResponse();

    public String privacyHint = "";
    public String[] ageLimits = new String[0];
    public String[] ageAppropriateUrls = new String[0];
    public int ageAppropriateFlag;
    /**
     * An unspecified orientation lets the system choose one until the host sets another.
     */
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public static HttpResponse getInstance() {
        return instance;
    }

    public String getPrivacyHint() {
        return privacyHint;
    }

    public String[] getAgeLimits() {
        return ageLimits;
    }

    public int getAgeAppropriateFlag() {
        return ageAppropriateFlag;
    }

    // The page that explains the age tip of the given flag (1-3).
    public String getAgeAppropriateUrl(Activity activity, int flag) {
        // The flag counts from 1. With three URLs, flag 2 gives ageAppropriateUrls[1], while 0, a
        // negative flag or 4 gives an empty string.
        return flag > 0 && flag <= ageAppropriateUrls.length ? ageAppropriateUrls[flag - 1] : "";
    }

    public void openUrl(Activity activity, String url) {
        AppHolder.getHolder().openWebView(activity, url, "", null);
    }

    public int getOrientation() {
        return orientation;
    }

    public void prepareActivity(Activity activity) {
        // Android accepts requestWindowFeature only before setContentView, so this must run before
        // the activity sets its layout.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
