/*
 * Sends one GET with ten-second connect and read timeouts and reads the whole body as UTF-8. An
 * error status still gives a response with its code and body, while an IOException gives null.
 */
package sdk.core.common.base.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// A plain HTTP GET; null when the request cannot be made.
public class HttpClient {

    public HttpResponse get(String url, String userAgent) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (userAgent != null && !userAgent.isEmpty()) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            int code = connection.getResponseCode();
            // For statuses of 400 and above, getInputStream would throw, so the body is read from
            // the error stream instead. A 404, for example, comes back as code 404 with its body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The error stream can be null when there is no body, and the body is then an empty
            // string.
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
            connection.disconnect();
            return new HttpResponse(code, out.toString("UTF-8"));
        } catch (IOException e) {
            return null;
        }
    }
}
