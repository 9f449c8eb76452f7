/*
 * A process-wide singleton whose public fields hold the latest config string and account objects.
 * Each setter just replaces its field, and any field stays null until set. Nothing is copied or
 * checked, so readers get whatever object was stored last.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.utils;

import com.xiaomi.gamecenter.sdk.account.MilinkAccountProps;
import com.xiaomi.gamecenter.sdk.entry.LoginResult;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.UserLevelAndVipInfo;

// What the float ball's menu shows about the player: the server's bubble config and the account.
public class FloatStatsHelper {
    private static final FloatStatsHelper INSTANCE = new FloatStatsHelper();

    /**
     * Kept as raw text; nothing here parses it.
     */
    public String config;
    public LoginResult loginResult;
    public MiAccountInfo account;
    public UserLevelAndVipInfo userLevelAndVipInfo;
    public MilinkAccountProps milinkAccountProps;

    public static FloatStatsHelper getInstance() {
        return INSTANCE;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public void setAccount(MiAccountInfo account) {
        this.account = account;
    }

    public void setUserLevelAndVipInfo(UserLevelAndVipInfo info) {
        this.userLevelAndVipInfo = info;
    }

    public void setMilinkAccountProps(MilinkAccountProps props) {
        this.milinkAccountProps = props;
    }
}
