package app.analytics.report;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.analytics.common.base.service.lifecycle.AppLifecycleService;

@ServiceImpl
public class AnalyticsServiceImpl implements AppLifecycleService {
    @Override
    public void onApplicationAttach(Application application, Context baseContext) {
        AssetDownloadCallback.getInstance().applicationAttachBaseContext(application, baseContext);
    }

    @Override
    public void onApplicationCreate(Application application) {
        AssetDownloadCallback.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AssetDownloadCallback.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AssetDownloadCallback.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AssetDownloadCallback.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AssetDownloadCallback.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void warmUp() {
        AssetDownloadCallback.getInstance();
    }

    @Override
    public void init5(Context context) {
        AssetDownloadCallback.getInstance().init();
    }
}
