/*
 * One shared instance keeps the application passed to applicationAttachBaseContext. It forwards
 * the two application stages to AnalyticsHub only. init starts the hub with the stored application
 * and then starts AgentManager. Each activity event goes to both, the hub first.
 */
package app.plugin.init;

import android.app.Activity;
import android.app.Application;

import com.velvador.analytics.AnalyticsHub;
import com.x.d.AgentManager;

// The plug-ins' lifecycle hub: LifecycleServiceImpl hands it the application and activity events,
// and it starts and feeds the analytics hub and the social agents with them.
public class HttpResponse {

    public static final HttpResponse instance = new HttpResponse();

    /**
     * Set only by applicationAttachBaseContext and read by init, so calling init first hands the
     * hub null.
     */
    public Application application;

    public static HttpResponse getInstance() {
        return instance;
    }

    public void applicationAttachBaseContext(Application application) {
        this.application = application;
        // The hub receives both the application and its base context.
        AnalyticsHub.getInstance().applicationAttachBaseContext(application, application.getBaseContext());
    }

    public void applicationOnCreate(Application application) {
        AnalyticsHub.getInstance().applicationOnCreate(application);
    }

    /**
     * Must run after applicationAttachBaseContext; the hub starts before the agents.
     */
    public void init() {
        AnalyticsHub.getInstance().init(application);
        AgentManager.getInstance().init();
    }

    public void activityOnCreate(Activity activity) {
        AnalyticsHub.getInstance().activityOnCreate(activity);
        AgentManager.getInstance().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        AnalyticsHub.getInstance().activityOnResume(activity);
        AgentManager.getInstance().activityOnResume(activity);
    }

    public void activityOnPause(Activity activity) {
        AnalyticsHub.getInstance().activityOnPause(activity);
        AgentManager.getInstance().activityOnPause(activity);
    }
}
