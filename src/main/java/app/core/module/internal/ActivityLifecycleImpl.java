package app.core.module.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.razerdp.annotations.modules.ServiceImpl;

import app.core.ui.widget.messaging.api.AdManager;

@ServiceImpl
public class ActivityLifecycleImpl implements AdManager {

    @Override
    public void onActivityResume(Activity activity) {
        OrderPayManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        OrderPayManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityStart(Activity activity) {
        OrderPayManager.getInstance().activityOnStart(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        OrderPayManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        OrderPayManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onActivityPause(Activity activity) {
        OrderPayManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
        OrderPayManager.getInstance().activityOnNewIntent(intent);
    }

    @Override
    public void warmUp() {
        OrderPayManager.getInstance();
    }

    @Override
    public void onApplicationAttachBaseContext(Application application, Context base) {
        OrderPayManager.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void init(Context context){
        OrderPayManager.getInstance().init(context);
    }

    @Override
    public void onApplicationCreate(Application application) {
        OrderPayManager.getInstance().applicationOnCreate(application);
    }
}
