package com.xiaomi.gamecenter.sdk.verifyid;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.ui.MiVerifyActivity;

// Real-name check: answers at once for a verified player, else opens the verify screen and
// answers when the anti-addiction module learns the outcome or the screen closes.
public class VerifyID {
    private static Callback pending;

    public interface Callback {
        void onResult(boolean verified);
    }

    public static void verify(Context context, String key, int requestCode, Callback callback) {
        if (MiAntiSDK.getUserInfo() != null && MiAntiSDK.getUserInfo().isVerified()) {
            callback.onResult(true);
            return;
        }
        synchronized (VerifyID.class) {
            pending = callback;
        }
        Intent intent = new Intent(context, MiVerifyActivity.class);
        intent.putExtra(MiVerifyActivity.EXTRA_REQUEST, requestCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The anti-addiction module learnt whether the player is verified, or the verify screen closed. */
    public static void onVerified(boolean verified) {
        Callback callback;
        synchronized (VerifyID.class) {
            callback = pending;
            pending = null;
        }
        if (callback != null) {
            callback.onResult(verified);
        }
    }
}
