/*
 * Receives one request's outcome; AdRequestManager calls onFailure when the SDK reports an error,
 * otherwise onSuccess.
 */
package adsdk.mimo.bridge.internal.core.server;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import adsdk.mimo.bridge.internal.core.utils.error.AdError;

public interface AdLoadCallback {
    void onSuccess(List<BaseAdInfo> ads);

    void onFailure(AdError error);
}
