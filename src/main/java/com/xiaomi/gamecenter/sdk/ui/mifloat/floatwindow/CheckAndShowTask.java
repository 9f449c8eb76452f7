/*
 * Runnable that puts the shared float view back into the manager's float container when
 * FloatWindowUtils allows a float window for the container's context, and tracks a page-view event
 * for whichever branch runs. It works on MiFloatManager's static mFloatView and the container from
 * getFloatContainer(manager), so both must exist before run is posted. Unlike ShowFloatWindowTask,
 * it neither moves the view nor sets the manager's showing flag.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.NativeActivity;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackEventBean;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatWindowUtils;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.WindowViewHelper;

/**
 * @description 用于主动触发显示悬浮球
 */

public class CheckAndShowTask implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only as the argument to MiFloatManager's static accessors, to reach the float
     * container.
     */
    public final MiFloatManager manager;

    public CheckAndShowTask(MiFloatManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // When the proxy reports the call as supported, run returns before doing any of its own
        // work.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the check fails, the view is left where it is and only a page-view event is tracked.
        if (FloatWindowUtils.canShowFloatWindow(MiFloatManager.getFloatContainer(manager).getContext())){
            // The view is taken out of its current window here and added to the container at the
            // end of this branch.
            WindowViewHelper.removeFromWindow(MiFloatManager.mFloatView);
            // An extra page-view event is tracked only for a NativeActivity context; the general
            // event below is tracked either way.
            if (MiFloatManager.getFloatContainer(manager).getContext() instanceof NativeActivity){
                DataCollectFactory.getInstance().trackPV(
                        new OneTrackEventBean.Builder()
                                .curpageName(Base64DecryptUtils.decrypt(new byte[]{}, 37))
                                .curpageEventName(Base64DecryptUtils.decrypt(new byte[]{}, 206))
                                .curpageEventId(HexDecryptUtils.decrypt(new byte[]{}, 222))
                                .build());
            }
            DataCollectFactory.getInstance().trackPV(
                    new OneTrackEventBean.Builder()
                            .curpageName(HexDecryptUtils.decrypt(new byte[]{}, 191))
                            .curpageEventName(Base64DecryptUtils.decrypt(new byte[]{}, 22))
                            .curpageEventId(Base64DecryptUtils.decrypt(new byte[]{}, 191))
                            .build());
            MiFloatManager.getFloatContainer(manager).addView(MiFloatManager.mFloatView);
        }else{
            DataCollectFactory.getInstance().trackPV(
                    new OneTrackEventBean.Builder()
                            .curpageName(HexDecryptUtils.decrypt(new byte[]{}, 203))
                            .curpageEventName(HexDecryptUtils.decrypt(new byte[]{}, 174))
                            .curpageEventId(HexDecryptUtils.decrypt(new byte[]{}, 40))
                            .build());
        }
    }
}
