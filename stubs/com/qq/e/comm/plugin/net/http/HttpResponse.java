// Stand-in for the vendor ad SDK's HTTP response.
package com.qq.e.comm.plugin.net.http;

public class HttpResponse {
    public final int statusCode;

    public HttpResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
