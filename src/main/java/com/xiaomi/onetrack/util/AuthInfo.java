package com.xiaomi.onetrack.util;

/**
 * The signed-in account's token that an event carries, if any.
 */
public class AuthInfo {
    private final String auth;

    public AuthInfo(String auth) {
        this.auth = auth;
    }

    public String getAuth() {
        return auth;
    }
}
