/*
 * On click, stores the check box's state under "off" in the guide preferences, then runs the
 * inherited click handling.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.View;
import android.widget.CheckBox;

// Closes the float guide and keeps the player's "don't show again".
public class SecondButtonClickListener extends FirstButtonClickListener {
    public final CheckBox checkBox;

    public SecondButtonClickListener(FloatManagerInitTask task, View mask, CheckBox checkBox) {
        super(task, mask);
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // apply updates the in-memory preferences at once and writes to disk later.
        guidePrefs(task).edit().putBoolean("off", checkBox.isChecked()).apply();
        super.onClick(v);
    }
}
