/*
 * Receives the SDK's initialization callbacks and keeps the MiOauthProvider it was built with. The
 * splash-end callback does nothing, and the init-finish callback only writes a debug log once the
 * patch hook lets it run.
 */
package com.xiaomi.gamecenter.sdk;

import android.util.Log;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import java.util.List;

public class InitProcessCallback implements OnInitProcessListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiOauthProvider provider;

    public InitProcessCallback(MiOauthProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onMiSplashEnd() {
    }

    @Override
    public void finishInitProcess(List<String> permissions, int initcode) {
        // Gives the hook in changeQuickRedirect the first chance at this call (index 240). If it
        // reports isSupported, the log below is skipped.
        if (PatchProxy.proxy(new Object[]{permissions, new Integer(initcode)}, this, changeQuickRedirect, false, 240, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Log.d(Base64DecryptUtils.decrypt(new byte[]{}, 193), HexDecryptUtils.decrypt(new byte[]{}, 220));
    }
}
