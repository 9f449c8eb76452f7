package com.xiaomi.gamecenter.sdk.anti;

// Listens to the anti-addiction state of the app.
public class AppAntiStateChangeListener {

    /** Asked whether the player's identity is verified. */
    public interface AntiStateListener {
        boolean isVerified();
    }
}
