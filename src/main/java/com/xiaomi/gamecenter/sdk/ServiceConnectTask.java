/*
 * Runs the handshake with the bound game-center service for one SdkServiceConnection. It records
 * the service's version code and asks the service to connect; on success it registers the callback
 * and stores the sdk on the connection. On result 2 or any other failure, it reports the service's
 * last error when there is one, otherwise a plain refused or failed notice. The finally block
 * always releases anyone waiting on the connection latch.
 */
package com.xiaomi.gamecenter.sdk;

import android.util.Log;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.entry.ErrorInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class ServiceConnectTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SdkServiceConnection controller;
    public final IGameCenterSDK sdk;

    public ServiceConnectTask(SdkServiceConnection controller, IGameCenterSDK sdk) {
        this.controller = controller;
        this.sdk = sdk;
    }

    @Override
    public void run() {
        if (!PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 290, new Class[0], Void.TYPE).a) {
            // Starts at -1 so that if a call below throws before a result arrives, the finally
            // block still treats the attempt as failed.
            int res = -1;
            try {
                // The version is stored in MiAppInfo.sServiceVerCode before connecting, so
                // ConnectionDialogCallback.applyAntiSettings finds it already set and skips its
                // own lookup.
                MiAppInfo.sServiceVerCode = SDKConnection.getVersionCode(
                        SDKConnection.getContext(controller.connection),
                        SdkInfo.targetPackage);
                res = sdk.ConnServiceNew(SDKConnection.getAppInfo(controller.connection),
                        SDKConnection.getConnectParam(controller.connection));
                if (res == 0) {
                    // The callback is registered before the sdk is stored, so the connection only
                    // ever holds an sdk that already has its callback.
                    sdk.registCallback(SDKConnection.getServiceCallback(controller.connection),
                            SDKConnection.getConnectParam(controller.connection));
                    SDKConnection.setSdk(controller.connection, sdk);
                } else if (res == 2) {
                    ErrorInfo errorInfo = sdk.getLastConnectError(SDKConnection.getAppInfo(controller.connection).getAppId());
                    if (errorInfo == null) {
                        controller.connection.notifyConnectRefused();
                    } else {
                        controller.connection.notifyConnectError(errorInfo);
                    }
                } else {
                    ErrorInfo errorInfo = sdk.getLastConnectError(SDKConnection.getAppInfo(controller.connection).getAppId());
                    if (errorInfo == null) {
                        controller.connection.notifyConnectFailed();
                    } else {
                        controller.connection.notifyConnectError(errorInfo);
                    }
                }
                Log.i(HexDecryptUtils.decrypt(new byte[0], 84),
                        Base64DecryptUtils.decrypt(new byte[0], 231) + res);
            } catch (Exception e) {
                Logger.e(Base64DecryptUtils.decrypt(new byte[0], 136), Logger.getStackTraceString(e));
            } finally {
                // Always release waiters; clean up when the connection did not succeed
                if (SDKConnection.getConnectLatch(controller.connection) != null) {
                    SDKConnection.getConnectLatch(controller.connection).countDown();
                }
                if (res != 0) {
                    SDKConnection.handleConnectFailure(controller.connection);
                }
            }
        }
    }
}
