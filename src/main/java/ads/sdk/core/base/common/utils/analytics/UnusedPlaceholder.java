/*
 * Builds custom analytics actions that describe an ad event and hands them to a tracker on a
 * background executor. Both report and reportAd go through buildAction, which records the event
 * fields and the elapsed time, then adds app and device fields through addCommonParams before
 * calling send. The send method checks the shared enabled flag and its inputs, then queues a task
 * that tracks the action on the shared Analytics instance. That instance is created and set up
 * when the class loads, so AppContextHolder must already hold a context by then.
 */
package ads.sdk.core.base.common.utils.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.Actions;
import com.xiaomi.analytics.Analytics;
import com.xiaomi.analytics.LogEvent;

import ads.sdk.core.base.common.utils.AppContextHolder;
import ads.sdk.core.base.common.utils.ExecutorHolder;
import ads.sdk.core.base.common.utils.KeyConstants;
import ads.sdk.core.base.common.utils.Logger3;
import ads.sdk.core.base.common.utils.app.PackageUtils;
import ads.sdk.core.base.common.utils.task.BaseTask;

/**
 * Builds ad event actions and reports them through Xiaomi Analytics.
 */
public final class UnusedPlaceholder {
    /**
     * Created once per class load from the application context and returned by confirmButton for
     * every tracked event.
     */
    public static Analytics closeAd = Analytics.getInstance(AppContextHolder.getContext());
    /**
     * Global switch read by send; when false, events are dropped silently, with no log entry.
     */
    public static boolean enabled = true;

    static {
        // Debug mode follows AppContextHolder.isDebug() and is set once, when the class loads.
        closeAd.setDebugOn(AppContextHolder.isDebug());
    }

    public static void setEnabled(boolean enabled) {
        UnusedPlaceholder.enabled = enabled;
    }

    /**
     * Reports an event with no ad attached, so the cause and id parameters are empty strings.
     */
    public static void report(String category, String action, String label, long startTime, String value) {
        Action actionBuild = buildAction(category, "", startTime, AppContextHolder.getContext(), action, label, "", value);
        send(HexDecryptUtils.decrypt(new byte[]{}, 103), actionBuild);
    }

    public static LogEvent.IdType adInfo() {
        return resolveIdType();
    }

    public static Analytics confirmButton() {
        return closeAd;
    }

    /**
     * Uses the ad's first asset URL as the cause and its numeric id as a string, so adInfo must be
     * non-null.
     */
    public static void reportAd(String category, BaseAdInfo adInfo, String action, String label,
                                long startTime, String value) {
        Context appContext = AppContextHolder.getContext();
        String firstAssetUrl = adInfo.getFirstAssetUrl();
        String id = String.valueOf(adInfo.getId());
        Action actionBuild = buildAction(category, firstAssetUrl, startTime, appContext, action, label, id, value);
        send(HexDecryptUtils.decrypt(new byte[]{}, 240), actionBuild);
    }

    /**
     * Adds the package name, version code and Android ID, plus two fixed key-value pairs, to the
     * given action.
     */
    public static void addCommonParams(Context context, Action action) {
        String packageName = context.getPackageName();
        int versionCode = PackageUtils.getVersionCode(context);
        String androidId = AppContextHolder.getAndroidId();
        action.addParam(HexDecryptUtils.decrypt(new byte[]{}, 89), packageName)
                .addParam(HexDecryptUtils.decrypt(new byte[]{}, 149), HexDecryptUtils.decrypt(new byte[]{}, 56))
                .addParam(HexDecryptUtils.decrypt(new byte[]{}, 35), versionCode)
                .addParam(Base64DecryptUtils.decrypt(new byte[]{}, 62), androidId)
                .addParam(HexDecryptUtils.decrypt(new byte[]{}, 58), Base64DecryptUtils
                        .decrypt(new byte[]{}, 75));
    }

    public static Action buildAction(String category, String cause, long startTime, Context context,
                                     String action, String label,
                                     String id, String value) {
        // Elapsed time since startTime; for example, a startTime 1500 ms ago gives a spend of
        // 1500.
        long spend = System.currentTimeMillis() - startTime;
        Action actionAddParam = Actions.newCustomAction()
                .addParam(HexDecryptUtils.decrypt(new byte[]{}, 24), action)
                .addParam(HexDecryptUtils.decrypt(new byte[]{}, 30), category)
                .addParam(Base64DecryptUtils.decrypt(new byte[]{}, 163), cause)
                .addParam(HexDecryptUtils.decrypt(new byte[]{}, 31), spend)
                .addParam(Base64DecryptUtils.decrypt(new byte[]{}, 37), label)
                .addParam(Base64DecryptUtils.decrypt(new byte[]{}, 199), id)
                .addParam(Base64DecryptUtils.decrypt(new byte[]{}, 164), value);
        // Common app and device parameters are added after the event fields, on the same action
        // object.
        addCommonParams(context, actionAddParam);
        return actionAddParam;
    }

    public static void send(String channel, Action action) {
        if (!enabled) {
            return;
        }
        // A null action or an empty channel is logged and dropped rather than queued.
        if (action == null || TextUtils.isEmpty(channel)) {
            Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 127), HexDecryptUtils.decrypt(new byte[]{}, 200));
            return;
        }
        // Tracking runs on the shared executor, off the caller's thread
        ExecutorHolder.executor.execute(new BaseTask(Base64DecryptUtils.decrypt(new byte[]{}, 90),
                Base64DecryptUtils.decrypt(new byte[]{}, 144)) {
            @Override
            public void runTask() throws Exception {
                // The id type is resolved when the task runs, not when send is called.
                confirmButton().getTracker(channel).track(HexDecryptUtils.decrypt(new byte[]{}, 136), action, adInfo());
            }
        });
    }

    /**
     * Chooses the GUID id type only when KeyConstants reports GUID enabled, otherwise the default
     * type.
     */
    public static LogEvent.IdType resolveIdType() {
        if (!KeyConstants.isGuidEnabled()) {
            return LogEvent.IdType.TYPE_DEFAULT;
        }
        return LogEvent.IdType.TYPE_GUID;
    }
}
