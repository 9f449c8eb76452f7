/*
 * Registers a broadcast receiver that turns debug output of DebugSettings and MimoSdk off or on
 * when one of two actions arrives. closeAd registers it at most once per instance, and isEnabled
 * reports false.
 */
package app.core.shared.base.sdk.startup;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.MimoSdk;

import app.core.shared.base.sdk.debug.DebugSettings;

@SuppressLint("LongLogTag")
public class AbstractApiRequest implements UnusedPlaceholder {

    /**
     * Set by closeAd so repeated calls on one instance skip registering again.
     */
    public boolean registered;

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void closeAd(Application application) {
        // the receiver is registered only once
        if (registered) return;
        // Set before registering, so later calls return early even if this one throws.
        registered = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Base64DecryptUtils.decrypt(new byte[]{}, 111));
        intentFilter.addAction(HexDecryptUtils.decrypt(new byte[]{}, 4));
        application.registerReceiver(new DebugReceiver(), intentFilter);
    }

    /** Switches debug output off or on depending on the received action. */
    public static final class DebugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null context or intent leaves all settings unchanged.
            if (context == null || intent == null) return;
            final String action = intent.getAction();
            // The off action is checked first and returns, so an intent never reaches the on
            // branch after switching off; a null action matches neither.
            if (TextUtils.equals(action, Base64DecryptUtils.decrypt(new byte[]{}, 239))) {
                DebugSettings.setEnabled(false);
                MimoSdk.setDebugOn(false);
                Log.e(HexDecryptUtils.decrypt(new byte[]{}, 159), Base64DecryptUtils.decrypt(new byte[]{}, 214));
                return;
            }
            if (TextUtils.equals(action, HexDecryptUtils.decrypt(new byte[]{}, 21))) {
                DebugSettings.setEnabled(true);
                MimoSdk.setDebugOn(true);
                Log.e(HexDecryptUtils.decrypt(new byte[]{}, 125), HexDecryptUtils.decrypt(new byte[]{}, 127));
            }
        }
    }
}
