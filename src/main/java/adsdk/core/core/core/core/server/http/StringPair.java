/*
 * A Pair of two strings that refuses null in either position, so callers can read both values
 * without null checks.
 */
package adsdk.core.core.core.core.server.http;

import android.util.Pair;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

public class StringPair extends Pair<String, String> {
    public StringPair(String first, String second) {
        super(first, second);
        // The checks run after super, so a null first value throws before the second one is
        // checked.
        if (first == null) {
            throw new IllegalArgumentException(Base64DecryptUtils.decrypt(
                new byte[] {},
                192
            ));
        }

        if (second == null) {
            throw new IllegalArgumentException(HexDecryptUtils.decrypt(new byte[] {}, 187));
        }
    }

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }
}
