/*
 * Saves and restores window chrome around a context: the WindowController bar from WindowHelper,
 * the Activity's ActionBar and the window's FLAG_FULLSCREEN. getUiVisibilityFlags packs the
 * current state into the bit flags described in the class comment, and applyUiVisibilityFlags
 * reapplies such a value. A caller can save the state, call enterFullScreen, and restore it later.
 * A part whose helper, activity or action bar is absent is skipped, and its bits stay clear.
 * getActivity unwraps ContextWrapper chains to find the Activity.
 */
package com.qq.ads.comm.plugin.util;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.WindowManager;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import com.qq.e.comm.plugin.ui.WindowController;
import com.qq.e.comm.plugin.ui.WindowHelper;

/**
 * 标志位: 0x1/0x2 ActionBar显示/隐藏, 0x4/0x8 控制栏显示/隐藏, 0x10/0x20 非全屏/全屏
 */
public class FullScreenUtil {
	
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static int getUiVisibilityFlags(Context context) {
        int flags = 0;
        final WindowHelper helper = WindowHelper.from(context);
        if(helper != null) {
            // When a helper exists but has no controller, isBarShowing returns false, so this
            // records 0x8, not 0x4.
            flags |= isBarShowing(helper)?0x4:0x8;
        }

        Activity activity = getActivity(context);
        if(activity != null) {
            ActionBar actionBar = activity.getActionBar();
            if(actionBar != null) {
                flags |= actionBar.isShowing()?0x1:0x2;
            }
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            if(params != null) {
                // Example: bar showing, ActionBar hidden and window fullscreen give 0x4 | 0x2 |
                // 0x20 = 0x26.
                if((params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) > 0) {
                    flags |= 0x20;
                }else {
                    flags |= 0x10;
                }
            }
        }
        return flags;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void applyUiVisibilityFlags(Context context, int flags) {
        WindowHelper helper = WindowHelper.from(context);
        if(helper != null) {
            // When both bits of a pair are set, the order of checks decides. Show wins for the
            // bar, hide wins for the ActionBar, and non-fullscreen wins for the window. A flags
            // value of 0 changes nothing.
            if((flags & 0x4) > 0) {
                setBarState(helper, true);
            }else if((flags & 0x8) > 0) {
                setBarState(helper, false);
            }
        }

        Activity activity = getActivity(context);
        if(activity != null) {
            ActionBar actionBar = activity.getActionBar();
            if(actionBar != null) {
                if((flags & 0x2) > 0) {
                    actionBar.hide();
                }else if ((flags & 0x1) > 0) {
                    actionBar.show();
                }
            }

            if((flags & 0x10) > 0){
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }else if ((flags & 0x20) > 0) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public static void setBarState(WindowHelper helper, boolean state) {
        WindowController controller = helper.getController();
        if(controller != null) {
            // Auto-hide is turned off on both paths, so the bar is left under the explicit show or
            // hide set here.
            controller.setAutoHide(false);
            if(state) {
                controller.show();
            } else {
                controller.hide();
            }
        }
    }

    public static boolean isImmersiveSupported(){
        return Build.VERSION.SDK_INT >= 14;
    }

    public static boolean isBarShowing(WindowHelper helper) {
        WindowController controller = helper.getController();
        return controller != null && controller.isShowing();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void enterFullScreen(Context context) {
        WindowHelper helper = WindowHelper.from(context);
        if(helper != null) {
            setBarState(helper, false);
        }

        Activity activity = getActivity(context);
        if(activity != null) {
            ActionBar actionBar = activity.getActionBar();
            if(actionBar != null) {
                actionBar.hide();
            }
            // Mask and value are both FLAG_FULLSCREEN, so only that bit is set and other window
            // flags are kept. No prior state is saved here, so call getUiVisibilityFlags first if
            // it must be restored.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Returns false when the class named by the decrypted string cannot be loaded. Otherwise it
     * applies the same API 14 check as isImmersiveSupported.
     */
    public static boolean isSupportedDevice() {
        String clazz = Base64DecryptUtils.decrypt(new byte[]{}, 233);
        try {
            Class.forName(clazz);
            return Build.VERSION.SDK_INT >= 14;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Recurses through getBaseContext until it finds an Activity. It returns null when the chain
     * ends in another context, such as an Application's base context.
     */
    public static Activity getActivity(Context context) {
        Activity activity = null;
        if(context != null) {
            if(context instanceof Activity) {
                activity = (Activity)context;
            } else if (context instanceof ContextWrapper) {
                activity = getActivity(((ContextWrapper)context).getBaseContext());
            }
        }
        return activity;
    }

    /**
     * Same test as isSupportedDevice, but with a different decrypted class name.
     */
    public static boolean isSupportedPlatform() {
        String clazz = HexDecryptUtils.decrypt(new byte[]{}, 36);
        try {
            Class.forName(clazz);
            return Build.VERSION.SDK_INT >= 14;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
