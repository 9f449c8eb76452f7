// Stand-in name for the renamed HTTP library's request and its builder: hands on to OkHttp.
package Codec;

import okhttp3.Request;

public class HttpBuilder {

    final Request request;

    HttpBuilder(Request request) {
        this.request = request;
    }

    public static class RequestBuilder2 {

        private final Request.Builder builder = new Request.Builder();

        public RequestBuilder2 url(String url) {
            builder.url(url);
            return this;
        }

        public RequestBuilder2 tag(Object tag) {
            builder.tag(tag);
            return this;
        }

        public RequestBuilder2 get() {
            builder.get();
            return this;
        }

        public RequestBuilder2 post(RequestBodies body) {
            builder.post(body.body);
            return this;
        }

        public HttpBuilder build() {
            return new HttpBuilder(builder.build());
        }
    }
}
