/*
 * Opens a connection to the URL string that the request gives, with one timeout for both
 * connecting and reading, and wraps the status code, message and body stream in an HttpResponse.
 */
package app.core.core.core.core.remote.http;

import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import java.net.HttpURLConnection;
import java.net.URL;

import app.core.core.core.core.common.Logger;

public class HttpClient {

    // Runs the GET request; null when the connection fails.
    public HttpResponse request(HttpRequest request, int timeout) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.a()).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            // A code of 400 or more gets no body stream, because getInputStream throws on error
            // codes.
            int code = connection.getResponseCode();
            return new HttpResponse(code, connection.getResponseMessage(),
                    code < 400 ? connection.getInputStream() : null);
        } catch (Exception e) {
            // Any failure, such as a malformed URL or a timeout, is logged, and the method returns
            // null, so callers must check for it.
            Logger.log("HttpClient", e.toString());
            return null;
        }
    }
}
