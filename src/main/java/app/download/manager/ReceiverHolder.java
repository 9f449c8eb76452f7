/*
 * On each broadcast the receiver reads the package name and reports an install only for a package
 * in DownloadManager2's pending map, to every listener of DownloadManager2's receiver.
 */
package app.download.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miui.zeus.landingpage.sdk.DownloadListener;

// Holds the receiver of package broadcasts: a package that was waiting to be installed is reported installed.
public class ReceiverHolder {

    public static ReceiverHolder instance;

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A package broadcast's data URI has the form package:<name>, so its scheme-specific
            // part is the package name; an intent without data gives null.
            String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
            // remove both tests and consumes the pending entry, so a second broadcast for the same
            // package is ignored.
            if (packageName == null || DownloadManager2.pendingPackages.remove(packageName) == null) {
                return;
            }
            for (DownloadListener listener : DownloadManager2.getInstance().receiver.listeners) {
                listener.onInstallSuccess(packageName);
            }
        }
    };
}
