package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.content.res.Configuration;

// Hears the float layout's screen changes.
public interface FloatLayoutCallback {
    void onOrientationChanged(int orientation);

    void onConfigurationChanged(Configuration newConfig);

    void onWidthChanged(int width);
}
