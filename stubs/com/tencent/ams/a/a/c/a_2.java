// Stand-in for the vendor AMS monitor SDK's URL helpers.
package com.tencent.ams.a.a.c;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    public static String b(String url) {
        return Uri.parse(url).getHost();
    }

    /** Cuts the named parameters (prefix + name + separator + value) out of the URL: "url" holds the rest. */
    public static Map<String, String> a(String url, List<String> names, String prefix, String separator, String extra) {
        String rest = url;
        for (String name : names) {
            String start = prefix + name + (separator == null ? "" : separator);
            int from = TextUtils.isEmpty(prefix + name) ? -1 : rest.indexOf(start);
            if (from >= 0) {
                int end = rest.indexOf(prefix, from + start.length());
                rest = rest.substring(0, from) + (end < 0 || TextUtils.isEmpty(prefix) ? "" : rest.substring(end));
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("url", rest + extra);
        return result;
    }

    public static String a(String value, com.tencent.ams.a.a.b.a_2 param, com.tencent.ams.a.a.b.b config) {
        return value == null ? "" : Uri.encode(value);
    }

    public static String a(String url, List<String> extra, String prefix, String separator) {
        StringBuilder sb = new StringBuilder(url);
        for (String name : extra) {
            sb.append(prefix).append(name).append(separator == null ? "" : separator);
        }
        return sb.toString();
    }

    public static String a(Context context, String url) {
        return url;
    }

    public static String a(String url) {
        return Uri.encode(url);
    }
}
