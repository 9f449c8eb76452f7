package adsdk.core.core.core.core.server.http;

import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

/**
 * Sends a request and hands back its response.
 */
public interface HttpClient {
    HttpResponse execute(HttpRequest request);
}
