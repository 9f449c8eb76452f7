/*
 * Sends fire-and-forget HTTP GET requests through the shared HttpClient queue. The shorter
 * overloads fill in defaults (high priority, no headers, no callback) and call the four-argument
 * method. That method skips empty URLs, copies headers onto the request and enqueues it at High or
 * Low priority. Without a callback, a logging-only callback is attached, so the response status or
 * exception message is only logged.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import com.qq.e.comm.plugin.net.HttpCallback;
import com.qq.e.comm.plugin.net.HttpClient;
import com.qq.e.comm.plugin.net.RequestPriority;
import com.qq.e.comm.plugin.net.http.HttpGetRequest;
import com.qq.e.comm.plugin.net.http.HttpRequest2;
import com.qq.e.comm.plugin.net.http.HttpResponse;

import java.util.Map;

public class UrlHandler {
    /**
     * Defaults to high priority with no callback.
     */
    public static void sendGetRequest(String url) {
        sendGetRequest(url, true, (HttpCallback) null);
    }

    public static void sendGetRequest(String url, boolean isPrior) {
        sendGetRequest(url, isPrior, (HttpCallback) null);
    }

    public static void sendGetRequest(String url, boolean isPrior, HttpCallback callback) {
        sendGetRequest(url, isPrior, null, callback);
    }

    public static void sendGetRequest(final String url, boolean isPrior, final Map<String, String> heads, HttpCallback callback) {
        // A null or empty URL is only logged. Nothing is enqueued and the callback is never
        // called.
        if (TextUtils.isEmpty(url)) {
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 0), new Object[0]);
            return;
        }

        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 240) + url, (Object[]) new Object[0]);
        final HttpRequest2 request = new HttpGetRequest(url, HttpRequest2.HttpMethod.GET, null);
        if (heads != null) {
            for (Map.Entry<String, String> entry : heads.entrySet()) {
                // Headers are added in the map's iteration order. How a repeated name is handled
                // depends on addHeader.
                request.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
        }

        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 154), Logger2.describe(request));


        // A caller-supplied callback replaces the logging callback entirely, so it receives both
        // responses and exceptions.
        HttpClient.getInstance().enqueue(request, isPrior ? RequestPriority.Priority.High : RequestPriority.Priority.Low, callback == null ? new HttpCallback() {
            @Override
            public void onResponse(HttpRequest2 request, HttpResponse response) {
                Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 223) + url + Base64DecryptUtils.decrypt(new byte[]{}, 226) + response.getStatusCode(), (Object[]) new Object[0]);
            }

            @Override
            public void onException(Exception e) {
                Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 25) + url + HexDecryptUtils.decrypt(new byte[]{}, 243) + e.getMessage());
            }
        } : callback);
    }
}
