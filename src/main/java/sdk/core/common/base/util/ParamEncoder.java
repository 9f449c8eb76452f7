package sdk.core.common.base.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// Makes a text safe to put in a URL's query.
public final class ParamEncoder {

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
