package adsdk.core.internal.common.base.utils.net;

import android.net.Uri;

/**
 * Sets one query parameter of a url to an already encoded value, dropping the value it had.
 */
public final class UrlUtils {
    public static String addParameter(String url, String key, String encodedValue) {
        Uri uri = Uri.parse(url);
        StringBuilder query = new StringBuilder();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String value : uri.getQueryParameters(name)) {
                    query.append(Uri.encode(name)).append('=').append(Uri.encode(value)).append('&');
                }
            }
        }
        query.append(Uri.encode(key)).append('=').append(encodedValue);
        return uri.buildUpon().encodedQuery(query.toString()).build().toString();
    }
}
