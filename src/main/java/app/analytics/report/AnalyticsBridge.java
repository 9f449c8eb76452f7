package app.analytics.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class AnalyticsBridge {

    public abstract void onActivityCreated(Activity activity);
    public abstract void onActivityStarted(Activity activity);
    public abstract void onActivityResumed(Activity activity);
    public void onActivityPaused(Activity activity) {
    }
    public abstract void onActivityDestroyed(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void init(Context context, String appKey);

    public abstract boolean isEnabled(Context context);

    public abstract void reportEventLabel(Context context, String eventType, String eventData);

    public abstract void reportEvent(Context context, String event, HashMap<String, String> map);

    public void onEventFallback(Context context, String event, HashMap<String, String> map) {
    }

    public void reportLocation(double lat, double lon, int tag) {
    }

    public abstract void reportMetrics(double lat, String tag1, int tag2, double lon, int tag3);

    public abstract void reportPayment(double money, double coin, int source);
}
