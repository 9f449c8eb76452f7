/*
 * Error with two ways in: a code and message set on the parent, or a MimoAdError the parent
 * converts; the getters only read those back, and category returns the message.
 */
package adsdk.mimo.bridge.internal.core.utils.error;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

/**
 * A load error as the ad loaders read it (see app.ads.bridge.sdk.core.common.error.AdError).
 */
public class AdError extends app.ads.bridge.sdk.core.common.error.AdError {
    public AdError(int code, String message) {
        setCode(code);
        setMessage(message);
    }

    public AdError(MimoAdError error) {
        super(error);
    }

    public int getErrorCode() {
        return getCode();
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String category() {
        return getMessage();
    }
}
