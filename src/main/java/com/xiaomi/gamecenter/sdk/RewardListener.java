package com.xiaomi.gamecenter.sdk;

// The game hears the answer to its reward query.
public interface RewardListener {
    void onSuccess(String info, String extra, boolean hasReward);

    void onError(int code);
}
