// Stand-in names for the renamed HTTP library: a thin client that hands each call to OkHttp.
package Codec;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient {

    final OkHttpClient client;

    HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public Call2 newCall(HttpBuilder request) {
        return new Call2(client.newCall(request.request));
    }

    public static class ClientBuilder {

        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public ClientBuilder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public ClientBuilder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public ClientBuilder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public ClientBuilder proxy(Proxy proxy) {
            builder.proxy(proxy);
            return this;
        }

        public HttpClient build() {
            return new HttpClient(builder.build());
        }
    }
}
