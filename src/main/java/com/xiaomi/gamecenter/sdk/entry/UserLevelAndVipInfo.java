package com.xiaomi.gamecenter.sdk.entry;

// The player's level and VIP grade, shown by the float ball's stats.
public class UserLevelAndVipInfo {
    public int level;
    public int vipLevel;
}
