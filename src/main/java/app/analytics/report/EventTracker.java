package app.analytics.report;

import android.app.Activity;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.HashMap;
import java.util.Iterator;

import app.analytics.common.base.utils.LogUtils;
import app.analytics.common.base.utils.PrefsUtils;

public class EventTracker extends app.analytics.common.base.singleton.SingletonBase {

    public final HashMap<Integer, UsageTimer> handlers = new HashMap<>();

    public EventTracker() {
        new HashMap<>();
        new HashMap<>();
    }

    public static EventTracker getInstance() {
        return (EventTracker) getInstance(EventTracker.class);
    }

    public void event(String event, HashMap<String, String> map) {
        app.analytics.report.channel.AnalyticsManager.getAnalyticsBridge().onEvent(event, map);
    }

    public void init() {
        app.analytics.report.channel.AnalyticsManager.getAnalyticsBridge().init();
    }

    public void saveValue( int value) {
        PrefsUtils.putInt(Base64DecryptUtils.decrypt(new byte[]{}, 37), value);
    }

    public void dispatchResume() {
        if (handlers.size() > 0) {
            Iterator<UsageTimer> iterator = handlers.values().iterator();
            while (iterator.hasNext()) {
                iterator.next().onResume();
            }
        }
    }

    public void dispatchPause() {
        if (handlers.size() > 0) {
            Iterator<UsageTimer> iterator = handlers.values().iterator();
            while (iterator.hasNext()) {
                iterator.next().onStop();
            }
        }
    }

    public void onActivityChanged(Activity activity) {
        if (activity != null && TextUtils.equals(activity.getLocalClassName(),
                app.analytics.common.config.store.AppConfig
                        .getPackageList().getName()) && handlers.size() > 0) {
            LogUtils.info(HexDecryptUtils.decrypt(new byte[]{}, 252), Base64DecryptUtils.decrypt(new byte[]{}, 78));
            Iterator<UsageTimer> iterator = handlers.values().iterator();
            while (iterator.hasNext()) {
                iterator.next().onPause();
            }
        }
    }

    public void handlersPause() {
        if (handlers.size() > 0) {
            Iterator<UsageTimer> iterator = handlers.values().iterator();
            while (iterator.hasNext()) {
                iterator.next().onResumeSafe();
            }
        }
    }
}
