/*
 * Holds a status code, an optional body string and the stream that AbstractApiRequest.readBody
 * reads. The cost argument is accepted but not stored.
 */
package adsdk.core.core.core.core.server.http;

import java.io.InputStream;

public class HttpResponse {
    public String body;
    public int code;
    public InputStream stream;

    public HttpResponse(int i, String str, long cost, InputStream inputStream) {
        this.code = i;
        this.body = str;
        this.stream = inputStream;
    }

    public int getCode() {
        return this.code;
    }

    public boolean isSuccess() {
        // Only status 200 counts as success, so 204 or any 3xx code returns false.
        return this.code == 200;
    }

    public String getBody() {
        return this.body;
    }

    public InputStream getStream() {
        return this.stream;
    }
}
