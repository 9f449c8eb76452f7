package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

// The game hears how its login ended: 0 and the account, or an error code.
public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo account);
}
