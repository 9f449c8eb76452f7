/*
 * Immutable pair of code and message; its toString is what the connection-failure log prints.
 */
package com.xiaomi.gamecenter.sdk.entry;

// The service's reason for refusing a connection.
public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", message=" + message + "}";
    }
}
