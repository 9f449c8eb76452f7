/*
 * Resolves a device OAID and stores it in the static SdkInfo.channelId. It tries IdentifierManager
 * first when that reports support, and falls back to OaidUtil when the value is still empty. Every
 * path, including any Throwable, ends with channelId non-null: either an ID or the empty string.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.jar.oaid.OaidUtil;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/*
    获取oaid的执行类；
 */
public class OaidFetchTask implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;

    public OaidFetchTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 35, new Class[0], void.class).a) {
            return;
        }
        try {
            // 获取OAID
            if (IdentifierManager.isSupported()) {
                // When IdentifierManager is unsupported, channelId keeps the value it already had,
                // and a non-empty earlier value also skips the fallback below.
                SdkInfo.channelId = IdentifierManager.getOaid(context);
            }
            Logger.e(HexDecryptUtils.decrypt(new byte[]{}, 198), HexDecryptUtils.decrypt(new byte[]{}, 51) + SdkInfo.channelId);

            // TextUtils.isEmpty treats null and "" alike, so a null result from the first provider
            // also triggers the OaidUtil fallback.
            if (TextUtils.isEmpty(SdkInfo.channelId)) {
                // 尝试通过OaidUtil获取
                SdkInfo.channelId = OaidUtil.getInstance().getOaid(context);

                Logger.e(HexDecryptUtils.decrypt(new byte[]{}, 246), Base64DecryptUtils.decrypt(new byte[]{}, 66) + SdkInfo.channelId);
            }

            if (TextUtils.isEmpty(SdkInfo.channelId)) {
                // 默认是空
                SdkInfo.channelId = "";
            }

        } catch (Throwable e){
            SdkInfo.channelId = "";
        }

    }
}
