// Stand-in for the vendor ad SDK (mimo): the interstitial's skip count-down widget, a plain layout here.
package com.miui.zeus.mimo.sdk.ad.interstitial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InterstitialSkipCountDownView extends FrameLayout {
    public InterstitialSkipCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
