/*
 * Base64-encodes bytes as one line, without line breaks.
 */
package app.core.sdk.common.util;

import android.util.Base64;

public class AdEvent2 {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
