/*
 * Holds a response's status code, message and unread body stream; as HttpClient builds it, the
 * body is null when the code is 400 or more.
 */
package app.core.core.core.core.remote.http;

import java.io.InputStream;

public class HttpResponse {

    private final int code;
    private final String message;
    private final InputStream body;

    public HttpResponse(int code, String message, InputStream body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    /**
     * Only 2xx counts as success; a 3xx code such as 304 still carries a body but returns false.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public InputStream getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
