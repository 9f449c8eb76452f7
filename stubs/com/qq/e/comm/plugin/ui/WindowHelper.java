// Stand-in for the vendor ad SDK's player window helper: one per activity, holding its controller bar.
package com.qq.e.comm.plugin.ui;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class WindowHelper {
    private static final Map<Activity, WindowHelper> HELPERS = new WeakHashMap<>();
    public final WindowController controller = new WindowController();

    public static synchronized WindowHelper from(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        WindowHelper helper = HELPERS.get(context);
        if (helper == null) {
            helper = new WindowHelper();
            HELPERS.put((Activity) context, helper);
        }
        return helper;
    }

    public WindowController getController() {
        return controller;
    }
}
