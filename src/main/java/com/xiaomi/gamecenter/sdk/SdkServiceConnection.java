/*
 * Binder callback for the game-center SDK service. On connect, it converts the IBinder to
 * IGameCenterSDK and hands it to ServiceConnectTask on the background executor, so the connect
 * callback does not do that work itself. On disconnect, it notifies the owning SDKConnection and
 * clears its service reference.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.thread.AppExecutors;
import com.xiaomi.gamecenter.sdk.utils.OSUtils;

public class SdkServiceConnection implements ServiceConnection {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SDKConnection connection;

    public SdkServiceConnection(SDKConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        if (PatchProxy.proxy(new Object[]{className, service}, this, changeQuickRedirect, false, 289, new Class[]{ComponentName.class, IBinder.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.i(HexDecryptUtils.decrypt(new byte[]{}, 138), HexDecryptUtils.decrypt(new byte[]{}, 112));
        // The connection-changed notice on connect is skipped only when the ROM name matches this
        // one name.
        if (!HexDecryptUtils.decrypt(new byte[]{}, 23).equalsIgnoreCase(OSUtils.getRom().name())) {
            this.connection.onConnectionChanged();
        }
        final IGameCenterSDK jarInstance = IGameCenterSDK.Stub.asInterface(service);
        // ServiceConnectTask receives this object and the interface and runs off the calling
        // thread.
        AppExecutors.getInstance().backgroundExecutor().execute(new ServiceConnectTask(this, jarInstance));
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 288, new Class[]{ComponentName.class}, Void.TYPE).isSupported) {
            return;
        }
        // Notifies of the change first, then clears the service, so later getService() calls see
        // null until the next connect.
        this.connection.onConnectionChanged();
        SDKConnection.setService(this.connection, null);
        Logger.i(HexDecryptUtils.decrypt(new byte[]{}, 129), Base64DecryptUtils.decrypt(new byte[]{}, 233));
    }
}
