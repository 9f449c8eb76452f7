package app.plugin.core.service.plugin.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

// A plug-in's lifecycle service: the start hands it the application and activity events.
public interface AdEvent2 {

    void onActivityResumed(Activity activity);

    void onActivityCreated(Activity activity);

    void onActivityPaused(Activity activity);

    void ensureInstance();

    void onAttachBaseContext(Application application, Context base);

    void init2(Context context);

    void onApplicationCreated(Application application);
}
