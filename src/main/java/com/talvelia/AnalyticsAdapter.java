/*
 * Adapts the BaseAnalytics contract onto the AnalyticsTracker instance returned by anchorView().
 * Lifecycle callbacks, account and parameter setters and level progress are forwarded directly,
 * while the payment, bonus, purchase, profile, debug and OpenGL hooks do nothing. All event
 * reporting goes through one chain: the id-only overload passes an empty value, the value overload
 * builds a String map, and the map overload copies it into an Object map for trackEvents. init
 * starts the tracker and reports success without checking any result.
 */
package com.talvelia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import app.sdk.analytics.tracking.core.AnalyticsTracker;
import app.sdk.analytics.BaseAnalytics;

public class AnalyticsAdapter extends BaseAnalytics {

    /**
     * 事件统计调用此方法上报
     *
     *
     */
    public static void trackEvents(String eventName, Map<String, Object> properties) {
        // Being static, this can be called without an adapter instance, and all three event
        // overloads end up here, so every reported event reaches the tracker through this one
        // call.
        AnalyticsTracker.anchorView().trackEvent(eventName, properties);
    }


    @Override
    public boolean init(Context context) {
        AnalyticsTracker.anchorView().init();
        // Always true; an exception thrown by the tracker's init is not caught here and reaches
        // the caller.
        return true;
    }

    @Override
    public void bonus(double coin, int level) {

    }

    /**
     * 事件
     *
     * @param eventid   eventid
     */
    @Override
    public void event(Context context, String eventid) {
       // The empty value means no entry is added below, so the event is sent with an empty
       // property map.
       event(context, eventid,"");
    }

    /**
     * 事件
     *
     * @param eventid   eventid
     * @param eventVaue evnetValue
     */
    @Override
    public void event(Context context, String eventid, String eventVaue) {
         try {
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            // A null or empty value adds nothing; otherwise the value is keyed by the event id
            // itself, e.g. event(ctx, "shop", "open") sends the map {"shop": "open"}.
            if (!TextUtils.isEmpty(eventVaue)) {
                paramsMap.put(eventid, eventVaue);
            }
            event(context, eventid, paramsMap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 事件
     *
     * @param eventid    eventid
     * @param paramsMap  paramsMap
     */
    @Override
    public void event(Context context, String eventid, HashMap<String, String> paramsMap) {
        try {
            HashMap<String, Object> pMap = new HashMap<>();
            // The copy widens String values to Object to match trackEvents; a null paramsMap makes
            // putAll throw, the catch below prints it, and no event is sent.
            pMap.putAll(paramsMap);
            trackEvents(eventid, pMap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPlayerLevel(int level) {
        
    }

    @Override
    public void setOpenGLContext(GL10 gl) {
    }





    @Override
    public void eventValue(Context context, String eventid, HashMap<String, String> paramsMap, int value) {
    }



    @Override
    public void pay(double cash, String item, int itemNumber, double price, int level) {
    }

    @Override
    public void pay(double cash, double coin, int level) {
    }

    @Override
    public void bonus(String cause, int coin, double cash, int level) {
    }

    @Override
    public void buy(String item, int itemNumber, double priceInCoin) {
    }

    @Override
    public void use(String item, int itemNumber, double priceInCoin) {

    }

    @Override
    public void startLevel(String level) {
        // The first argument encodes the outcome: 0 for start, 1 for finish and -1 for fail; a
        // start has no detail, so an empty string is passed.
        AnalyticsTracker.anchorView().trackLevel(0, level, "");
    }

    @Override
    public void finishLevel(String level, String detail) {
        AnalyticsTracker.anchorView().trackLevel(1, level, detail);
    }

    @Override
    public void failLevel(String level, String detail) {
        AnalyticsTracker.anchorView().trackLevel(-1, level, detail);
    }



    @Override
    public void onDestroy(Activity activity) {
        // The Activity is not passed on; the tracker gets no argument here, nor in onCreate.
        AnalyticsTracker.anchorView().onDestroy();
    }

    @Override
    public void onPause(Activity activity) {
        // Pause and resume forward the Activity itself, unlike create and destroy.
        AnalyticsTracker.anchorView().onPause(activity);
    }

    @Override

    public void onResume(Activity activity) {
          AnalyticsTracker.anchorView().onResume(activity);
    }



    @Override
    public void setDebugMode(boolean debugMode) {

    }

    @Override
    public void setAccountId(String accountId) {
        AnalyticsTracker.anchorView().setAccountId(accountId);
    }

    @Override
    public void trackCustomParameter(String key) {
         AnalyticsTracker.anchorView().setCustomParameter(key);
    }

    @Override
    public void trackCommonParameter(Map<String, Object> map) {
        AnalyticsTracker.anchorView().setCommonParameters(map);
    }



    @Override
    public void onCreate(Activity activity) {
          AnalyticsTracker.anchorView().onCreate();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }


    @Override
    public void profileSignIn(String UTDIDstring) {
    }

    @Override
    public void profileSignIn(String accountId, String sourceName) {
    }

    @Override
    public void profileSignOff() {
    }
    @Override
    public void applicationAttachBaseContext(Application application) {
        // Application-level hooks: this one hands over the Application, while applicationOnCreate
        // below passes nothing.
        AnalyticsTracker.anchorView().attachBaseContext(application);
    }
    @Override
    public void applicationOnCreate(Application application) {
        AnalyticsTracker.anchorView().onApplicationCreate();
    }


}
