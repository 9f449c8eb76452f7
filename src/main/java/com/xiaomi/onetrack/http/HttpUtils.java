/*
 * Sends HTTP requests through HttpURLConnection and returns the response body as a string, or null
 * when the request fails. postBytes writes a raw byte body with several headers, including an
 * identifier from ConfigManager, a timestamp, the network type and the app version. The form and
 * fetch entry points all call requestInternal, which builds a percent-encoded query with
 * buildQuery, optionally appends a digest from buildSignature, and puts the query into the URL or
 * into the body depending on the method constant passed in. followRedirects separately probes a
 * URL and follows redirects by hand. No mutable state is shared between calls, because the static
 * fields are set once at class load and not reassigned here.
 */
package com.xiaomi.onetrack.http;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.crypto.ConfigManager;
import com.xiaomi.onetrack.crypto.DigestUtil;
import com.xiaomi.onetrack.util.IoUtils;
import com.xiaomi.onetrack.util.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HttpUtils {
    private static String LOG_TAG = HexDecryptUtils.decrypt(new byte[]{}, 149);
    /**
     * followRedirects checks the same limit, written as the literal 3.
     */
    private static final int MAX_REDIRECTS = 3;
    private static final String HEADER_NAME_M = Base64DecryptUtils.decrypt(new byte[]{}, 22);
    private static final String HEADER_NAME_N = HexDecryptUtils.decrypt(new byte[]{}, 57);
    public static final String CHARSET_NAME = Base64DecryptUtils.decrypt(new byte[]{}, 206);
    public static final String PARAM_NAME_F = HexDecryptUtils.decrypt(new byte[]{}, 152);
    /**
     * Both timeouts are in milliseconds, and each request method below passes the same values as
     * literals.
     */
    public static final int CONNECT_TIMEOUT_MS = 10000;
    public static final int READ_TIMEOUT_MS = 15000;
    private static final String HEADER_NAME_I = HexDecryptUtils.decrypt(new byte[]{}, 213);
    private static final String HEADER_NAME_J = Base64DecryptUtils.decrypt(new byte[]{}, 134);
    private static final String HEADER_NAME_K = HexDecryptUtils.decrypt(new byte[]{}, 135);
    private static final String HTTP_METHOD_POST = Base64DecryptUtils.decrypt(new byte[]{}, 128);
    public static final String CONTENT_TYPE_JSON = Base64DecryptUtils.decrypt(new byte[]{}, 137);
    public static final String CONTENT_TYPE_FORM = HexDecryptUtils.decrypt(new byte[]{}, 156);
    public static final String USER_AGENT = HexDecryptUtils.decrypt(new byte[]{}, 23);

    private HttpUtils() {
    }

    /**
     * bytes must be non-null, because its length is read in the log line before the try, so a null
     * array throws NullPointerException out of the method. Any IOException inside the try ends in
     * null, including the one HttpURLConnection's getInputStream throws for 4xx and 5xx answers.
     */
    public static String postBytes(String url, byte[] bytes) throws IOException {
        Logger2.debug(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{}, 245) + url + Base64DecryptUtils.decrypt(new byte[]{}, 75) + bytes.length);
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod(Base64DecryptUtils.decrypt(new byte[]{}, 128));
            connection.setRequestProperty(HexDecryptUtils.decrypt(new byte[]{}, 139), Base64DecryptUtils.decrypt(new byte[]{}, 233));
            // Index 1 of the identifier array is both sent as a header and logged. The array needs
            // at least two entries, or ArrayIndexOutOfBoundsException escapes, since only
            // IOException is caught.
            String deviceId = ConfigManager.getInstance().getIdentifiers()[1];
            connection.setRequestProperty(HexDecryptUtils.decrypt(new byte[]{}, 149), deviceId);
            connection.setRequestProperty(Base64DecryptUtils.decrypt(new byte[]{}, 187), Long.toString(System.currentTimeMillis()));
            connection.setRequestProperty(HexDecryptUtils.decrypt(new byte[]{}, 208), NetworkUtils.getNetType(AppContext.getContext()).toString());
            connection.setRequestProperty(HexDecryptUtils.decrypt(new byte[]{}, 63), AppContext.getVersion());
            connection.setRequestProperty(Base64DecryptUtils.decrypt(new byte[]{}, 12), Base64DecryptUtils.decrypt(new byte[]{}, 93));
            Logger2.debug(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{}, 14) + deviceId);
            // The body is written before getResponseCode, which sends the request. Calling
            // getOutputStream after the response has been read would throw.
            outputStream = connection.getOutputStream();
            outputStream.write(bytes, 0, bytes.length);
            outputStream.flush();
            int responseCode = connection.getResponseCode();
            in = connection.getInputStream();
            byte[] responseBody = IoUtils.readFully(in);
            Logger2.debug(LOG_TAG, String.format(Base64DecryptUtils.decrypt(new byte[]{}, 61), url, Integer.valueOf(responseCode)));
            String result = new String(responseBody, HexDecryptUtils.decrypt(new byte[]{}, 130));
            return result;
        } catch (IOException e) {
            Logger2.error(LOG_TAG, String.format(Base64DecryptUtils.decrypt(new byte[]{}, 223), url, e.getMessage()));
            return null;
        } finally {
            // This runs on success and on failure, so the connection is released whether or not
            // the body was read.
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(outputStream);
            IoUtils.disconnect(connection);
        }
    }

    public static String postForm(String url, Map<String, String> params) throws IOException {
        // A form post that always has the signature parameter appended.
        return postFormSigned(url, params, true);
    }

    public static String postFormSigned(String url, Map<String, String> params, boolean needsSigning) throws IOException {
        // needsSigning only has an effect when params is non-null, because requestInternal skips
        // buildQuery for null params.
        return requestInternal(HexDecryptUtils.decrypt(new byte[]{}, 240), url, params, needsSigning);
    }

    // Follows at most three redirects by hand; a 5xx answer counts as failure,
    // any other non-redirect answer as success.
    public static boolean followRedirects(String url) {
        // A null or empty URL counts as success without any network access.
        if (TextUtils.isEmpty(url)) {
            Logger2.debug(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{}, 87));
            return true;
        }
        HttpURLConnection connection = null;
        String currentUrl = url;
        int responseCode = 0;
        int totalRedirects = 0;
        try {
            while (true) {
                // The limit is checked before following. With four 302 answers in a row, three
                // redirects are followed and the fourth answer returns true instead of being
                // followed.
                if (totalRedirects >= 3) {
                    Logger2.debug(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{}, 101));
                    return true;
                }
                // The previous answer was a redirect: continue with its target
                if (responseCode / 100 == 3) {
                    totalRedirects++;
                    // On the first pass responseCode is 0, so this branch is skipped and the
                    // still-null connection is not dereferenced. A redirect without this header
                    // gives a null currentUrl, and new URL then throws, which the general catch
                    // turns into false.
                    currentUrl = connection.getHeaderField(HexDecryptUtils.decrypt(new byte[]{}, 187));
                    Logger2.debug(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{}, 160) + currentUrl);
                }
                connection = (HttpURLConnection) new URL(currentUrl).openConnection();
                // Automatic following is off so that each hop reaches this loop and is counted.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod(HexDecryptUtils.decrypt(new byte[]{}, 180));
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                responseCode = connection.getResponseCode();
                Logger2.debug(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{}, 191) + currentUrl + Base64DecryptUtils.decrypt(new byte[]{}, 61) + responseCode);
                // Integer division picks the status class. For example, 200 and 404 give 2 and 4
                // and return true, 503 gives 5 and returns false, and 302 gives 3 and loops again.
                if (responseCode / 100 != 5 && responseCode / 100 != 3) {
                    return true;
                }
                if (responseCode / 100 != 3) {
                    return false;
                }
            }
        } catch (ProtocolException e) {
            // A protocol exception whose message contains one constant text counts as success. Any
            // other, including one with a null or empty message, counts as failure.
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains(HexDecryptUtils.decrypt(new byte[]{}, 28))) {
                Logger2.debug(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{}, 96));
                return true;
            }
            return false;
        } catch (Exception e) {
            Logger2.error(LOG_TAG, Base64DecryptUtils.decrypt(new byte[]{}, 41) + e.getMessage());
            return false;
        } finally {
            try {
                // This disconnects the connection that was opened last. Any error while doing so
                // is swallowed so that it cannot replace the return value.
                IoUtils.disconnect(connection);
            } catch (Exception ignored) {
            }
        }
    }

    public static String fetch(String url) throws IOException {
        // A plain request with no query and no signature.
        return fetchSigned(url, null, false);
    }

    public static String fetchWithParams(String url, Map<String, String> params) throws IOException {
        // Sends params with the signature pair appended.
        return fetchSigned(url, params, true);
    }

    public static String fetchSigned(String url, Map<String, String> params, boolean needsSigning) throws IOException {
        return requestInternal(HexDecryptUtils.decrypt(new byte[]{}, 61), url, params, needsSigning);
    }

    /**
     * The body is decoded with a fixed charset. Every exception in the try is caught and turned
     * into null, so the IOException the callers declare does not come from here.
     */
    private static String requestInternal(String method, String url, Map<String, String> params, boolean needsSigning) {
        String query;
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        InputStream in = null;
        try {
            // Null params means no query, so neither the URL nor the body changes. An empty map
            // gives a non-null query, either "" or only the signature pair, and that query is
            // still used.
            if (params == null) {
                query = null;
            } else {
                query = buildQuery(params, needsSigning);
            }
            String requestUrl = url;
            // Parameters go into the URL for this method and into the body for the form method
            if (HexDecryptUtils.decrypt(new byte[]{}, 17).equals(method) && query != null) {
                requestUrl = url + Base64DecryptUtils.decrypt(new byte[]{}, 255) + query;
            }
            connection = (HttpURLConnection) new URL(requestUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            // If this comparison fails, and either the next one fails or query is null, no method
            // is set and the connection keeps HttpURLConnection's default, GET.
            if (Base64DecryptUtils.decrypt(new byte[]{}, 12).equals(method)) {
                connection.setRequestMethod(Base64DecryptUtils.decrypt(new byte[]{}, 195));
            } else if (HexDecryptUtils.decrypt(new byte[]{}, 163).equals(method) && query != null) {
                connection.setRequestMethod(Base64DecryptUtils.decrypt(new byte[]{}, 185));
                connection.setRequestProperty(HexDecryptUtils.decrypt(new byte[]{}, 64), HexDecryptUtils.decrypt(new byte[]{}, 192));
                // setDoOutput has to come before getOutputStream, and the body has to be written
                // before getResponseCode sends the request.
                connection.setDoOutput(true);
                byte[] bytes = query.getBytes(Base64DecryptUtils.decrypt(new byte[]{}, 9));
                outputStream = connection.getOutputStream();
                outputStream.write(bytes, 0, bytes.length);
                outputStream.flush();
            }
            // For 4xx and 5xx answers getInputStream throws, so those responses go to the catch
            // and return null.
            int responseCode = connection.getResponseCode();
            in = connection.getInputStream();
            byte[] responseBody = IoUtils.readFully(in);
            Logger2.debug(LOG_TAG, String.format(Base64DecryptUtils.decrypt(new byte[]{}, 155), url, Integer.valueOf(responseCode)));
            return new String(responseBody, Base64DecryptUtils.decrypt(new byte[]{}, 8));
        } catch (Exception e) {
            Logger2.error(LOG_TAG, HexDecryptUtils.decrypt(new byte[]{}, 207), e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(outputStream);
            IoUtils.disconnect(connection);
        }
    }

    private static String buildQuery(Map<String, String> params, boolean needsSigning) {
        StringBuilder queryBuilder = new StringBuilder();
        try {
            // Pairs are joined in the map's iteration order, and each key and value is
            // percent-encoded with URLEncoder. Entries with a null or empty key are skipped. The
            // separator is added only once the builder is non-empty, so none comes before the
            // first pair.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    if (queryBuilder.length() > 0) {
                        queryBuilder.append(Base64DecryptUtils.decrypt(new byte[]{}, 41));
                    }
                    queryBuilder.append(URLEncoder.encode(entry.getKey(), Base64DecryptUtils.decrypt(new byte[]{}, 49)));
                    queryBuilder.append(HexDecryptUtils.decrypt(new byte[]{}, 215));
                    // A null value is replaced by a constant before encoding, because
                    // URLEncoder.encode cannot take null.
                    String value = entry.getValue() == null ? HexDecryptUtils.decrypt(new byte[]{}, 206) : entry.getValue();
                    queryBuilder.append(URLEncoder.encode(value, HexDecryptUtils.decrypt(new byte[]{}, 87)));
                }
            }
            // Appends one more parameter carrying the signature of all params
            if (needsSigning) {
                // With signing on, an empty map still yields one pair: the signature over the
                // suffix alone.
                String signature = buildSignature(params);
                if (queryBuilder.length() > 0) {
                    queryBuilder.append(Base64DecryptUtils.decrypt(new byte[]{}, 174));
                }
                queryBuilder.append(URLEncoder.encode(Base64DecryptUtils.decrypt(new byte[]{}, 232), Base64DecryptUtils.decrypt(new byte[]{}, 5)));
                queryBuilder.append(HexDecryptUtils.decrypt(new byte[]{}, 129));
                queryBuilder.append(URLEncoder.encode(signature, HexDecryptUtils.decrypt(new byte[]{}, 188)));
            }
        } catch (UnsupportedEncodingException e) {
            // When encoding fails, the partly built query is returned rather than an error.
            Logger2.error(LOG_TAG, HexDecryptUtils.decrypt(new byte[]{}, 74));
        }
        return queryBuilder.toString();
    }

    // Digest over the keys in sorted order, each followed by its value, plus a fixed suffix
    public static String buildSignature(Map<String, String> params) {
        StringBuilder payload = new StringBuilder();
        if (params != null) {
            List<String> keys = new ArrayList<>(params.keySet());
            // Keys are sorted in natural String order, so the digest does not depend on the map's
            // iteration order. For {b=2, a=1} the payload is a1b2 followed by the suffix.
            Collections.sort(keys);
            for (String key : keys) {
                // Empty and null keys are skipped, and a null params map hashes the suffix alone.
                if (!TextUtils.isEmpty(key)) {
                    payload.append(key);
                    // For a null value, StringBuilder appends the four letters null.
                    payload.append(params.get(key));
                }
            }
        }
        payload.append(HexDecryptUtils.decrypt(new byte[]{}, 212));
        return DigestUtil.hashHex(payload.toString());
    }
}
