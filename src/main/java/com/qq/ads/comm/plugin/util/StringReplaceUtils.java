/*
 * Rewrites strings and URL query strings: plain placeholder substitution, setting or appending one
 * query parameter through Uri builders, and a test for two substrings. Null or empty arguments
 * come back unchanged rather than failing.
 */
package com.qq.ads.comm.plugin.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Fills placeholders and query parameters of URLs.
 */
public class StringReplaceUtils {

    public static String replace(String text, String placeholder, String value) {
        // A null value leaves the text as it is; an empty placeholder is refused because
        // String.replace would insert the value between every character.
        if (text == null || TextUtils.isEmpty(placeholder) || value == null) {
            return text;
        }
        return text.replace(placeholder, value);
    }

    public static String replacePlaceholder(String text, String placeholder, String value) {
        return replace(text, placeholder, value);
    }

    /** Sets the query parameter name to value, adding it when the URL lacks it. */
    public static String replaceParam(String url, String name, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // A parameter missing from the query is appended rather than rebuilt.
        if (uri.getQueryParameter(name) == null) {
            return addParam(url, name, value);
        }
        // The query is cleared and rebuilt key by key in order of each key's first appearance, so
        // every occurrence of name takes the new value; ?a=1&b=2&a=3 with a set to 9 becomes
        // ?a=9&a=9&b=2.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String key : uri.getQueryParameterNames()) {
            for (String old : uri.getQueryParameters(key)) {
                builder.appendQueryParameter(key, key.equals(name) ? value : old);
            }
        }
        return builder.build().toString();
    }

    public static String addParam(String url, String name, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return url;
        }
        // Appends even when name is already present, which leaves two copies; replaceParam avoids
        // that.
        return Uri.parse(url).buildUpon().appendQueryParameter(name, value).build().toString();
    }

    /** True when text holds both parts. */
    public static boolean contains(String text, String first, String second) {
        return text != null && first != null && second != null && text.contains(first) && text.contains(second);
    }
}
