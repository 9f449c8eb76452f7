/*
 * Disconnects the shared SDKConnection while holding MiCommplatform.serviceLock, so it cannot
 * overlap other code that synchronizes on the same lock, and logs at error level before and after.
 */
package com.xiaomi.gamecenter.sdk;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class DisconnectTask implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiCommplatform commplatform;

    public DisconnectTask(MiCommplatform commplatform) {
        this.commplatform = commplatform;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 191, new Class[0], void.class).a) {
            return;
        }

        // Both log lines are inside the synchronized block, so the pair brackets exactly the
        // disconnect done under the lock.
        synchronized (MiCommplatform.serviceLock) {
            Logger.e(MiCommplatform.TAG, HexDecryptUtils.decrypt(new byte[]{}, 208));
            SDKConnection.getInstance().disconnect();
            Logger.e(MiCommplatform.TAG, HexDecryptUtils.decrypt(new byte[]{}, 186));
        }
    }
}
