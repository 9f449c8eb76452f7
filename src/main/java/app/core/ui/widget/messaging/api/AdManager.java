package app.core.ui.widget.messaging.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

// A module service that hears the application's and the activities' lifecycle.
public interface AdManager {

    void onActivityResume(Activity activity);

    void onActivityCreate(Activity activity);

    void onActivityStart(Activity activity);

    void onActivityDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onActivityPause(Activity activity);

    void onActivityNewIntent(Intent intent);

    void warmUp();

    void onApplicationAttachBaseContext(Application application, Context base);

    void init(Context context);

    void onApplicationCreate(Application application);
}
