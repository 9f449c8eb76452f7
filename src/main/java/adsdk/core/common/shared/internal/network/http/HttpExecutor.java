package adsdk.core.common.shared.internal.network.http;

import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import adsdk.core.core.core.core.server.http.HttpClient;

/**
 * Sends a request and hands back the response, or null when it could not be sent.
 */
public interface HttpExecutor extends HttpClient {
    @Override
    HttpResponse execute(HttpRequest request);
}
