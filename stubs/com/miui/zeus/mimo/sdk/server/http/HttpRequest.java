// Stand-in for the vendor ad SDK's HTTP request (mimo): url, method, headers and form parameters.
package com.miui.zeus.mimo.sdk.server.http;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import adsdk.core.common.shared.internal.network.http.AppHolder;

public class HttpRequest {
    public enum Method { GET, POST }

    private final String url;
    private Method method = Method.GET;
    private final List<AppHolder> headers = new ArrayList<>();
    private final List<AppHolder> params = new ArrayList<>();

    public HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest a(String url) {
        return new HttpRequest(url);
    }

    /** The url. */
    public String a() {
        return url;
    }

    /** The headers. */
    public List<AppHolder> b() {
        return headers;
    }

    /** Adds a header. */
    public HttpRequest b(String name, String value) {
        headers.add(new AppHolder(name, value));
        return this;
    }

    /** Adds a form parameter. */
    public HttpRequest a(String name, String value) {
        params.add(new AppHolder(name, value));
        return this;
    }

    public HttpRequest a(Method method) {
        this.method = method;
        return this;
    }

    /** The method name, signed with the path and the parameters. */
    public String c() {
        return method.name();
    }

    public Method d() {
        return method;
    }

    /** The url's path. */
    public String e() {
        String path = Uri.parse(url).getPath();
        return path == null ? "" : path;
    }

    /** The form parameters. */
    public List<AppHolder> f() {
        return params;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
