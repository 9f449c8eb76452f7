package com.xiaomi.gamecenter.sdk.account;

// Account properties that the service keeps for the signed-in player.
public class MilinkAccountProps {
    public String fuid;
}
