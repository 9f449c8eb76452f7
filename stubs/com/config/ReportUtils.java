// Stand-in for the config-report service: nothing is requested over the network, the answer is empty.
package com.config;

public class ReportUtils {

    public static String requestConfig(String key) {
        return "";
    }

    public static String getValue(String key) {
        return "";
    }
}
