package adsdk.core.common.shared.internal.network.http;

import adsdk.core.core.core.core.server.http.StringPair;

/**
 * A header or form parameter: a name and its value.
 */
public class AppHolder extends StringPair {
    public AppHolder(String name, String value) {
        super(name, value);
    }

    public String getName() {
        return getFirst();
    }

    public String getValue() {
        return getSecond();
    }
}
