/*
 * Logs a fixed message when a broadcast arrives whose action matches one of two fixed action
 * strings, and ignores all other broadcasts. ReceiverManager registers this receiver.
 */
package com.xiaomi.onetrack.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.Logger2;

public final class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the two fixed actions get past this check; any other action returns without
        // logging.
        if (action.equals(Base64DecryptUtils.decrypt(new byte[]{}, 21)) || action.equals(HexDecryptUtils.decrypt(new byte[]{}, 61))) {
            // Picks one of two fixed messages depending on which of the accepted actions arrived.
            String message = action.equals(Base64DecryptUtils.decrypt(new byte[]{}, 198)) ? HexDecryptUtils.decrypt(new byte[]{}, 200) : HexDecryptUtils.decrypt(new byte[]{}, 184);
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 91), message);
        }
    }
}
