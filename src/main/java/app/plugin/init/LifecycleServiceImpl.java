package app.plugin.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.plugin.core.service.plugin.app.AdEvent2;

/**
 * 生命周期服务实现，接受全局生命周期事件
 */
@ServiceImpl
public class LifecycleServiceImpl implements AdEvent2 {

    @Override
    public void onActivityResumed(Activity activity) {
        HttpResponse.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        HttpResponse.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        HttpResponse.getInstance().activityOnPause(activity);
    }

    @Override
    public void ensureInstance() {
        HttpResponse.getInstance();
    }

    @Override
    public void onAttachBaseContext(Application application, Context base) {
        HttpResponse.getInstance().applicationAttachBaseContext(application);
    }

    @Override
    public void init2(Context context) {
        HttpResponse.getInstance().init();
    }

    @Override
    public void onApplicationCreated(Application application) {
        HttpResponse.getInstance().applicationOnCreate(application);
    }
}
