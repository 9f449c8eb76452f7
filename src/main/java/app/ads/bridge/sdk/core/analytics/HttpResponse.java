/*
 * Builds and sends ad analytics actions. createAction names the action from the event type,
 * optionally under an event tag, and adds the common app params through track. It then copies
 * counters from an optional AdEvent2 and adds an optional extra string. sendAction hands the
 * finished action to the tracker chosen by adInfo, and the stored context is narrowed to the
 * application context at construction.
 */
package app.ads.bridge.sdk.core.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.Actions;
import com.xiaomi.analytics.AdAction;
import com.xiaomi.analytics.Analytics;

public class HttpResponse {
    /**
     * Event tag that subclasses pass to createAction; when it is null or empty, the action is
     * named by the type alone.
     */
    public String cacheManager;
    public Context context;
    public Analytics mAnalytics;
    public String adInfo;

    public HttpResponse(Context context, String adInfo) {
        // The application context keeps this long-lived object from holding an Activity, while the
        // raw context still goes to Analytics.getInstance.
        this.context = context.getApplicationContext();
        this.mAnalytics = Analytics.getInstance(context);
        this.adInfo = adInfo;
    }

    public void track(Action action) {
        String packageName = context.getPackageName();
        String channel = app.ads.bridge.sdk.core.common.device.ChannelUtils.getChannel(context);
        // Adds the channel, package name, version code, version name and current time in
        // milliseconds, which lands on every action createAction builds.
        action.addParam(Base64DecryptUtils.decrypt(new byte[]{},34), channel).addParam(HexDecryptUtils.decrypt(new byte[]{},124), packageName)
                .addParam(HexDecryptUtils.decrypt(new byte[]{},160), app.ads.bridge.sdk.core.common.util.VersionUtils.getVersionCode(context))
                .addParam(HexDecryptUtils.decrypt(new byte[]{},118), app.ads.bridge.sdk.core.common.util.VersionUtils.getVersionName(context))
                .addParam(Base64DecryptUtils.decrypt(new byte[]{},105), System.currentTimeMillis());
    }

    public void sendAction(AdAction action) {
        // The tracker is looked up on each call by adInfo, so all actions from one instance go to
        // the same tracker.
        mAnalytics.getTracker(adInfo).track(Base64DecryptUtils.decrypt(new byte[]{},101), action);
    }

    public AdAction createAction(String event, AdEvent type, AdEvent2 mimoAdReport, String
            extra) {
        AdAction adAction = TextUtils.isEmpty(event) ? Actions.newAdAction(type.name()) : Actions.newAdAction(event, type.name());
        track(adAction);
        if (mimoAdReport != null) {
            adAction.addParam(Base64DecryptUtils.decrypt(new byte[]{},155), mimoAdReport.adInfo);
            adAction.addParam(HexDecryptUtils.decrypt(new byte[]{},121), mimoAdReport.enabled);
            adAction.addParam(HexDecryptUtils.decrypt(new byte[]{},53), mimoAdReport.failureCount);
            adAction.addParam(HexDecryptUtils.decrypt(new byte[]{},197), mimoAdReport.cacheManager);
            adAction.addParam(HexDecryptUtils.decrypt(new byte[]{},168), mimoAdReport.cache);
            adAction.addParam(Base64DecryptUtils.decrypt(new byte[]{},183), mimoAdReport.pending);
        }
        // The type name is also stored as a param, so it is present whatever name the action was
        // given.
        adAction.addParam(Base64DecryptUtils.decrypt(new byte[]{},69), type.name());
        if (!TextUtils.isEmpty(extra)) {
            adAction.addParam(Base64DecryptUtils.decrypt(new byte[]{},183), extra);
        }
        return adAction;
    }
}
