/*
 * A plain holder for an HTTP result: the status code, the message and the body as text or bytes.
 */
package app.bitmap.cache.core.http;

// What an HTTP request came back with.
public class AdEvent2 {

    public int code;
    public String message;
    public String body;
    public byte[] bytes;

    public void setCode(int code) { this.code = code; }
    public void setMessage(String message) { this.message = message; }
    public void setBody(String body) { this.body = body; }
    /**
     * This overload fills bytes and leaves body as it was.
     */
    public void setBody(byte[] bytes) { this.bytes = bytes; }
}
