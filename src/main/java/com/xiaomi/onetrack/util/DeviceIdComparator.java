/*
 * Compares ids lexicographically, treating null as an empty string, so null and empty ids sort
 * first and compare equal.
 */
package com.xiaomi.onetrack.util;

import java.util.Comparator;

/**
 * Orders device ids, empty ones first.
 */
public class DeviceIdComparator implements Comparator<String> {

    @Override
    public int compare(String first, String second) {
        return (first == null ? "" : first).compareTo(second == null ? "" : second);
    }
}
