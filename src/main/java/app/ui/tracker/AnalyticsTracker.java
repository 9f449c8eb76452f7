/*
 * Defines the hooks an analytics channel may receive, covering application and activity lifecycle,
 * pages, events, levels, payments, virtual items, accounts and settings. Each hook has an empty
 * body, so a subclass overrides only those it reports.
 */
package app.ui.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

// An analytics channel that AnalyticsHub hands each report to; a channel overrides what it reports.
public abstract class AnalyticsTracker {

    /**
     * The base class calls none of its own methods; each hook runs only when a caller invokes it.
     */
    public void applicationAttachBaseContext(Application application) { }
    public void applicationOnCreate(Application application) { }
    /**
     * Reports success unless a channel overrides it.
     */
    public boolean init(Context context) { return true; }
    public void onCreate(Activity activity) { }
    public void onResume(Activity activity) { }
    public void onPause(Activity activity) { }
    public void onDestroy(Activity activity) { }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }
    public void onPageStart(String page) { }
    public void onPageEnd(String page) { }
    /**
     * The event overloads are independent: overriding one does not route the others to it, so a
     * channel must override each form it wants to receive.
     */
    public void event(Context context, String event) { }
    public void event(Context context, String event, String label) { }
    public void event(Context context, String event, HashMap<String, String> params) { }
    public void eventValue(Context context, String event, HashMap<String, String> params, int value) { }
    public void setFirstLaunchEvent(Context context, List<String> events) { }
    public void setOpenGLContext(GL10 gl) { }
    public void setPlayerLevel(int level) { }
    public void startLevel(String level) { }
    public void finishLevel(String level, String value) { }
    public void failLevel(String level, String value) { }
    public void bonus(double amount, int origin) { }
    public void bonus(String source, int amount, double value, int origin) { }
    public void pay(double amount, double coins, int source) { }
    public void pay(double amount, String item, int count, double price, int source) { }
    public void buy(String item, int count, double price) { }
    public void use(String item, int count, double price) { }
    public void profileSignIn(String userId) { }
    public void profileSignIn(String provider, String userId) { }
    public void profileSignOff() { }
    public void setAccountId(String accountId) { }
    public void trackCommonParameter(Map<String, Object> params) { }
    public void trackCustomParameter(String content) { }
    /**
     * The class holds no fields, so its defaults do not depend on the order of calls.
     */
    public void setDebugMode(boolean debug) { }
}
