/*
 * Callbacks a module implements to follow the application's attach and create steps and each
 * activity's create, resume, pause and destroy; AppLifecycleRegistry lists an implementation of it
 * under its class.
 */
package app.analytics.common.base.service.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

// A module service that hears the application's and the activities' lifecycle.
public interface AppLifecycleService {

    void onApplicationAttach(Application application, Context baseContext);

    void onApplicationCreate(Application application);

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);

    void warmUp();

    void init5(Context context);
}
