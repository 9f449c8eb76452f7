// Stand-in for the vendor ad SDK's GET request.
package com.qq.e.comm.plugin.net.http;

public class HttpGetRequest extends HttpRequest2 {
    public HttpGetRequest(String url, HttpMethod method, byte[] body) {
        super(url, method, body);
    }
}
