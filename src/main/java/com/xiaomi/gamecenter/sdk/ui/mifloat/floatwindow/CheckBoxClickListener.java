package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.View;
import android.widget.CheckBox;

// "Don't show again" on the float guide: remembered when the guide closes.
public class CheckBoxClickListener implements View.OnClickListener {
    public final FloatManagerInitTask task;

    public CheckBoxClickListener(FloatManagerInitTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        FirstButtonClickListener.guidePrefs(task).edit().putBoolean("off", ((CheckBox) v).isChecked()).apply();
    }
}
