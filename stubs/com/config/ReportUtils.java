// Stand-in for the remote-config SDK's report values: no config was fetched, so every value is empty.
package com.config;

public final class ReportUtils {

    public static String getValue(String key) {
        return "";
    }
}
