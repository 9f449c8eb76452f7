/*
 * A single blocking POST helper: the form body is URL-encoded UTF-8, the whole reply is read into
 * a string, and each call opens and closes its own connection.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

// Posts the SDK's form requests to its server. The server's address is not known here: it is a
// setting (empty until set), so a request fails until it points somewhere.
public class SdkHttp {
    /**
     * Joined to each path by plain string concatenation, and every path here begins with a slash.
     */
    public static String host = "";

    public static String post(String path, Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        // Pairs are joined with & and keys and values are URL-encoded, with a null value sent as
        // empty. For example {a=x y, b=null} gives a=x+y&b=, with pair order following the map's
        // iteration.
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(host + path).openConnection();
        try {
            // Ten seconds each for connecting and for reading, so a stalled server ends in an
            // exception rather than a wait with no end.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 throws, and the body of such a reply is never read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("http " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            // Reads in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } finally {
            // Runs on success and on every exception thrown after the connection was opened.
            conn.disconnect();
        }
    }
}
