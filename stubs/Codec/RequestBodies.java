// Stand-in name for the renamed HTTP library's request body: hands on to OkHttp.
package Codec;

import okhttp3.RequestBody;

public class RequestBodies {

    final RequestBody body;
    private final String text;

    RequestBodies(RequestBody body, String text) {
        this.body = body;
        this.text = text;
    }

    public static RequestBodies create(MediaTypes type, String content) {
        return new RequestBodies(RequestBody.create(type.type, content), content);
    }

    public static RequestBodies create(MediaTypes type, byte[] content) {
        return new RequestBodies(RequestBody.create(type.type, content), content.length + " bytes");
    }

    @Override
    public String toString() {
        return text;
    }
}
