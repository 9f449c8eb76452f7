/*
 * Turns an ad event and an optional touch record into an analytics AdAction, then sends that
 * action to the tracker whose id is the url field. closeAd builds the action and adInfo tracks it,
 * so callers build first and then pass the result on. The context is stored as the application
 * context so that this object can outlive an activity.
 */
package adsdk.core.internal.common.base.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.xiaomi.analytics.Actions;
import com.xiaomi.analytics.AdAction;
import com.xiaomi.analytics.Analytics;

/**
 * Builds the analytics action of an ad event and hands it to the analytics tracker named by url.
 */
public class HttpResponse {
    public final Context context;
    public final String url;

    public HttpResponse(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    public AdAction closeAd(String configKey, AdEvent type, AdEvent2 info, String passBack) {
        AdAction action = Actions.newAdAction(type.name());
        // Touch values are copied as raw pixels under down, up, width, height, x and y names; a
        // null info leaves them all out.
        if (info != null) {
            action.addParam("downX", info.click).addParam("downY", info.view)
                    .addParam("upX", info.videoStart).addParam("upY", info.videoPause)
                    .addParam("width", info.closeAd).addParam("height", info.enabled)
                    .addParam("x", info.adInfo).addParam("y", info.url);
        }
        // A null or empty passBack is not added to the action.
        if (!TextUtils.isEmpty(passBack)) {
            action.addParam("passBack", passBack);
        }
        return action;
    }

    public void adInfo(AdAction action) {
        Analytics.getInstance(context).getTracker(url).track(action.event, action);
    }
}
