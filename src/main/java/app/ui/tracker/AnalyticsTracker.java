package app.ui.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

// A tracker plug-in that AnalyticsHub loads by name and hands every analytics call to.
public abstract class AnalyticsTracker {

    public abstract boolean init(Context context);

    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void event(Context context, String event);

    public abstract void event(Context context, String event, String label);

    public abstract void event(Context context, String event, HashMap<String, String> params);

    public abstract void eventValue(Context context, String event, HashMap<String, String> params, int value);

    public abstract void setPlayerLevel(int level);

    public abstract void startLevel(String level);

    public abstract void finishLevel(String level, String value);

    public abstract void failLevel(String level, String value);

    public abstract void bonus(double amount, int origin);

    public abstract void bonus(String source, int amount, double value, int origin);

    public abstract void pay(double amount, double coins, int source);

    public abstract void pay(double amount, String item, int count, double price, int source);

    public abstract void buy(String item, int count, double price);

    public abstract void use(String item, int count, double price);

    public abstract void profileSignIn(String userId);

    public abstract void profileSignIn(String provider, String userId);

    public abstract void profileSignOff();

    public abstract void setAccountId(String accountId);

    public abstract void setFirstLaunchEvent(Context context, List<String> events);

    public abstract void setOpenGLContext(GL10 gl10);

    public abstract void onPageStart(String page);

    public abstract void onPageEnd(String page);

    public abstract void trackCommonParameter(Map<String, Object> params);

    public abstract void trackCustomParameter(String content);

    public abstract void setDebugMode(boolean debug);
}
