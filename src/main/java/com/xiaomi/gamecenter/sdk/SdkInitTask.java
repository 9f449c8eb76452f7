/*
 * Sends the SDK init request for the given app info and acts on the parsed result. On code 200 it
 * starts asynchronous init and hands a config string to FloatStatsHelper. It sets up the Hy dialog
 * when Hy is enabled, and stores and may show a crash notice. On code 1549 it posts a
 * ServiceBusyTask to the main handler; other codes get only the debug log. Any exception is caught
 * and logged, so a failed request ends without an error reaching the caller.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.protocol.ReqSdkInit;
import com.xiaomi.gamecenter.sdk.protocol.result.SdkInitResult;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatStatsHelper;
import com.xiaomi.gamecenter.sdk.utils.AsyncInitUtils;
import com.xiaomi.gamecenter.sdk.utils.HyUtils;

import org.json.JSONObject;

/*
    SDK初始化请求的执行类；
 */
public class SdkInitTask implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to set up the Hy dialog on success; the crash-notice and handler fields are
     * reached through MiCommplatform statics.
     */
    public final MiCommplatform commplatform;
    public final MiAppInfo appInfo;
    public final Context context;

    public SdkInitTask(MiCommplatform commplatform, MiAppInfo appInfo, Context context){
        this.commplatform = commplatform;
        this.appInfo = appInfo;
        this.context = context;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 189, new Class[0], void.class).a) {
            return;
        }
        try {
            MiAppEntry entry = new MiAppEntry(appInfo);

            // 请求sdk初始化
            JSONObject jsonObject = new ReqSdkInit(context, entry).request();

            // 解析初始化结果
            SdkInitResult initResult = new SdkInitResult(jsonObject);
            // A null response throws here at the latest, and the catch below logs it.
            Logger.d(MiCommplatform.TAG, Base64DecryptUtils.decrypt(new byte[]{}, 167) + jsonObject.toString());
            if (initResult.getCode() == 200) {
                // 异步初始化
                AsyncInitUtils.init(jsonObject, appInfo);

                // 气泡埋点处理
                FloatStatsHelper.getInstance().setConfig(jsonObject.optString(HexDecryptUtils.decrypt(new byte[]{}, 19)));

                if (HyUtils.isHyEnabled(MiCommplatform.sApplication)) {
                    commplatform.initHyDlg();
                }

                //解析初始化结果中的崩溃通知信息
                SdkInitResult.CrashNotice crash_notice = initResult.getCrashNotice();
                // A notice is kept only when present with status 1. It is then stored in the
                // static crashNotice, counted as event 4160, and shown at once only if a
                // foreground activity is still referenced.
                if(crash_notice != null && crash_notice.getStatus() == 1){
                    Logger.i(HexDecryptUtils.decrypt(new byte[]{}, 203));
                    MiCommplatform.crashNotice = crash_notice;
                    OneTrackNumBean numBean = new OneTrackNumBean.Builder().num(4160).build();
                    DataCollectFactory.getInstance().trackNum(numBean);
                    Logger.i(HexDecryptUtils.decrypt(new byte[]{}, 222) + MiCommplatform.foregroundActivity);
                    // Both the holder and its referent are checked. get() is called a second time
                    // for the trigger, after the null check.
                    if(MiCommplatform.foregroundActivity != null && MiCommplatform.foregroundActivity.get() != null)
                        MiCommplatform.triggerSdkCrashNotice(MiCommplatform.foregroundActivity.get(), crash_notice);
                }

                Logger.e(HexDecryptUtils.decrypt(new byte[]{}, 141));
            } else if(initResult.getCode() == 1549){
                // When MainHandler is not set, the busy notice is skipped without any log.
                if (MiCommplatform.MainHandler != null){
                    MiCommplatform.MainHandler.post(new ServiceBusyTask(this));
                }
            }
        } catch (Exception e) {
            Logger.e(MiCommplatform.TAG, HexDecryptUtils.decrypt(new byte[]{}, 21) + Logger.getStackTraceString(e));
        }
    }


}
