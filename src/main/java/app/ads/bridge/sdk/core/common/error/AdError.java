/*
 * Error holder with code -1 and an empty message by default; the second constructor copies the
 * code and message from a MimoAdError.
 */
package app.ads.bridge.sdk.core.common.error;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

public class AdError {
    public int code = -1;
    public String message = "";

    public AdError() {
    }

    public AdError(MimoAdError adError) {
        // Reads the fields directly, so a null argument throws NullPointerException.
        this.code = adError.ERROR_CODE;
        this.message = adError.ERROR_MSG;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }
}
