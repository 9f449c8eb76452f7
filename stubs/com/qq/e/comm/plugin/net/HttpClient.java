// Stand-in for the vendor ad SDK's HTTP client: nothing goes over the network here. Each request is
// kept in "requests" and its callback is told that there is no network.
package com.qq.e.comm.plugin.net;

import com.qq.e.comm.plugin.net.http.HttpRequest2;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    public final List<HttpRequest2> requests = new CopyOnWriteArrayList<>();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void enqueue(HttpRequest2 request, RequestPriority.Priority priority, HttpCallback callback) {
        requests.add(request);
        if (callback != null) {
            callback.onException(new IOException("no network: " + request.url));
        }
    }
}
