// Stand-in for the remote-config service: nothing is fetched here, so no key has a value.
package com.config;

public class RemoteConfig {

    public static String getValue(String key) {
        return null;
    }

    public static String requestConfig(String key) {
        return "";
    }
}
