package adsdk.core.shared.base.common.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.net.URL;

public class AbstractApiRequest {

    /**
     * Extract host from URL
     *
     * @param url Full URL string
     * @return Host portion of the URL, or an empty string if the URL is malformed
     */
    public static String extractHost(String url) {
        String host;
        try {
            host = new URL(url).getHost();
        } catch (Exception e) {
            Logger3.e(HexDecryptUtils.decrypt(new byte[]{}, 218),
                    HexDecryptUtils.decrypt(new byte[]{}, 255), e);
            host = "";
        }

        String message = Base64DecryptUtils.decrypt(new byte[]{}, 176) + host;
        Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 83), message);

        return host;
    }

    /**
     * Check if URL host ends with one of the allowed suffixes
     *
     * @param url URL to check
     * @return Whether the URL host is allowed
     */
    public static boolean isAllowedHost(String url) {
        String host = extractHost(url);
        return !TextUtils.isEmpty(host) && (host.endsWith(HexDecryptUtils.decrypt(new byte[]{}, 188)) ||
                host.endsWith(Base64DecryptUtils.decrypt(new byte[]{}, 63)) ||
                host.endsWith(HexDecryptUtils.decrypt(new byte[]{}, 153)));
    }
}
