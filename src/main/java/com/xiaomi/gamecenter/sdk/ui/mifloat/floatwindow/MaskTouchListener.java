package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.MotionEvent;
import android.view.View;

// The mask under the float guide takes every touch, so the game below stays still while it shows.
public class MaskTouchListener implements View.OnTouchListener {
    public final FloatManagerInitTask task;

    public MaskTouchListener(FloatManagerInitTask task) {
        this.task = task;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
