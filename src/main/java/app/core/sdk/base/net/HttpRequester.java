/*
 * Reads the whole response into memory with ten-second timeouts and decodes it as UTF-8; execute
 * returns this, so getBody can be chained.
 */
package app.core.sdk.base.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// A plain GET; the body is null when the request fails.
public class HttpRequester {

    private String body;

    public HttpRequester execute(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            body = out.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, such as an error status or a timeout, sets body to null and drops an
            // earlier result.
            body = null;
        }
        return this;
    }

    public String getBody() {
        return body;
    }
}
