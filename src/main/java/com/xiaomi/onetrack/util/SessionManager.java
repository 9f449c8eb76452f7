/*
 * Holds one random UUID that is created together with the eagerly built singleton, so the session
 * id stays the same for as long as this class is loaded in the process.
 */
package com.xiaomi.onetrack.util;

import java.util.UUID;

/**
 * One session per process run.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private final String sessionId = UUID.randomUUID().toString();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }
}
