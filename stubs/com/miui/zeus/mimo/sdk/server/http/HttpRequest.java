// Stand-in for the vendor ad SDK's HTTP request (mimo): a GET request for one URL.
package com.miui.zeus.mimo.sdk.server.http;

public class HttpRequest {

    private final String url;

    private HttpRequest(String url) {
        this.url = url;
    }

    /** A GET request for the URL. */
    public static HttpRequest a(String url) {
        return new HttpRequest(url);
    }

    /** The request's URL. */
    public String a() {
        return url;
    }
}
