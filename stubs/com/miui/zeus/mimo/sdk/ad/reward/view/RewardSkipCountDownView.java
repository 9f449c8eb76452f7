// Stand-in for the vendor ad SDK (mimo): the reward video's skip count-down widget, a plain layout here.
package com.miui.zeus.mimo.sdk.ad.reward.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RewardSkipCountDownView extends FrameLayout {
    public RewardSkipCountDownView(Context context) {
        super(context);
    }

    public RewardSkipCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
