package com.xiaomi.gamecenter.sdk;

import java.util.List;

// The game hears that the SDK has started.
public interface OnInitProcessListener {
    void onMiSplashEnd();

    void finishInitProcess(List<String> permissions, int code);
}
