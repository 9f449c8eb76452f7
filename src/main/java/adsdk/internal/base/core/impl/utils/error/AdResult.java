/*
 * Immutable pair of a failure code and message, built directly or from a MimoAdError's ERROR_CODE
 * and ERROR_MSG; closeAd and cacheManager return the two values.
 */
package adsdk.internal.base.core.impl.utils.error;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

/**
 * Why a reward load failed: a code and a message.
 */
public class AdResult {
    public final int code;
    public final String message;

    public AdResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdResult(MimoAdError error) {
        // A null error throws here, before any field is set.
        this(error.ERROR_CODE, error.ERROR_MSG);
    }

    public int closeAd() {
        return code;
    }

    public String cacheManager() {
        return message;
    }
}
