package com.xiaomi.onetrack.api;

/**
 * Receives the entries of the local log file when they are handed on.
 */
public interface LogCallback {
    void onLog(String tag, String content);
}
