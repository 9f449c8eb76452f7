/*
 * Gives ad views one shared instance for reaching the application held by the bootstrapper and the
 * activity the activity holder reports. Each call reads the current value instead of caching it.
 */
package app.ad.common.sdk.env;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ad.core.support.holder.activity.ActivityHolder;
import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// The ad views' environment: the application and the activity in front.
public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return Bootstrapper.getDefault().application;
    }

    /**
     * The Application is itself a Context, so the app context returned here is that same object.
     */
    public Context getAppContext() {
        return getApplication();
    }

    public Activity getActivity() {
        return ActivityHolder.getInstance().getActivity();
    }
}
