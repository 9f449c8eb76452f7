package app.core.sdk.base.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlParams {

    // The text as a URL parameter value.
    public static String addParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
