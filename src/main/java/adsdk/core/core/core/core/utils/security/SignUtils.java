/*
 * Joins the method, the path, the sorted name=value pairs and the secret with ampersands, then
 * hashes the result with Request.encode.
 */
package adsdk.core.core.core.core.utils.security;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adsdk.core.base.internal.common.utils.Request;
import adsdk.core.common.shared.internal.network.http.AppHolder;

/**
 * Signs an API request: the hash of its method, path, sorted parameters and the secret.
 */
public final class SignUtils {

    public static String sign(String method, String path, List<AppHolder> params, String secret) {
        List<String> pairs = new ArrayList<>();
        // Null params add no pairs, leaving method&path&secret.
        if (params != null) {
            for (AppHolder param : params) {
                pairs.add(param.getName() + "=" + param.getValue());
            }
        }
        // Sorting whole name=value strings makes the signature independent of parameter order. For
        // example, b=2 and a=1 become a=1, b=2.
        Collections.sort(pairs);
        StringBuilder sb = new StringBuilder(method).append('&').append(path);
        for (String pair : pairs) {
            sb.append('&').append(pair);
        }
        // For GET, path /x and params b=2, a=1, the hashed text is GET&/x&a=1&b=2& followed by the
        // secret.
        return Request.encode(sb.append('&').append(secret).toString());
    }
}
