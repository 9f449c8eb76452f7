package com.xiaomi.gamecenter.sdk.anti;

import com.xiaomi.gamecenter.sdk.log.Logger;

// Anti-cheat state: starts its session when a player logs in.
public class AntiCheatManager {
    private static final AntiCheatManager INSTANCE = new AntiCheatManager();
    private long loginTime;

    public static AntiCheatManager getInstance() {
        return INSTANCE;
    }

    public void onLogin() {
        loginTime = System.currentTimeMillis();
        Logger.i(Logger.DEF_TAG, "anti-cheat session from " + loginTime);
    }
}
