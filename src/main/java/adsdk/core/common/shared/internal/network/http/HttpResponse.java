package adsdk.core.common.shared.internal.network.http;

import java.io.InputStream;

/**
 * A response of the HTTP executor (see adsdk.core.core.core.core.server.http.HttpResponse).
 */
public class HttpResponse extends adsdk.core.core.core.core.server.http.HttpResponse {
    public HttpResponse(int code, String message, long length, InputStream stream) {
        super(code, message, length, stream);
    }
}
