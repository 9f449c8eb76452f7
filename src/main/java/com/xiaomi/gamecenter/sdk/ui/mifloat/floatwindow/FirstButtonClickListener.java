/*
 * Removes the guide's mask and popup from their parents when tapped.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.content.SharedPreferences;
import android.view.View;

import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.WindowViewHelper;

// Closes the float guide (its popup and mask).
public class FirstButtonClickListener implements View.OnClickListener {
    public final FloatManagerInitTask task;
    public final View mask;

    public FirstButtonClickListener(FloatManagerInitTask task, View mask) {
        this.task = task;
        this.mask = mask;
    }

    /**
     * Opens the private preferences file that notifyFloatViewShown reads; the off flag written
     * there by CheckBoxClickListener stops later guides.
     */
    static SharedPreferences guidePrefs(FloatManagerInitTask task) {
        return MiFloatManager.getContext(task.manager).getSharedPreferences("mi_float_guide", 0);
    }

    @Override
    public void onClick(View v) {
        WindowViewHelper.removeFromParent(mask);
        WindowViewHelper.removeFromParent(MiFloatManager.getPopupView(task.manager));
    }
}
