/*
 * Registers a WatcherReceiver on the application, at most once per instance, for two actions
 * limited to one data scheme; isEnabled reports false.
 */
package app.core.shared.base.sdk.startup;

import android.app.Application;
import android.content.IntentFilter;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import app.core.shared.base.sdk.watcher.WatcherReceiver;

public class HttpResponse implements UnusedPlaceholder {

    /**
     * Set by closeAd before registering, so repeated calls on one instance return at once.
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
        registered = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HexDecryptUtils.decrypt(new byte[]{}, 238));
        intentFilter.addAction(Base64DecryptUtils.decrypt(new byte[]{}, 47));
        // With a scheme in the filter, intents whose data lacks this scheme are not delivered to
        // the receiver.
        intentFilter.addDataScheme(Base64DecryptUtils.decrypt(new byte[]{}, 133));
        application.registerReceiver(new WatcherReceiver(), intentFilter);
    }
}
