// Stand-in for the vendor ad SDK's splash templates: one template, its layout from the app's resources.
package com.miui.zeus.mimo.sdk.ad.splash;

import android.app.Activity;

import com.jh.jrdzz.mi.R;

public enum SplashAdTemplateType {
    TEMPLATE_1;

    public static SplashAdTemplateType typeOf(Activity activity) {
        return TEMPLATE_1;
    }

    public int getLayoutId() {
        return R.layout.mimo_splash_template;
    }
}
