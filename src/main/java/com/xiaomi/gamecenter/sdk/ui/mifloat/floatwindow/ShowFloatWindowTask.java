/*
 * Runnable that shows the shared float view at a given MiFloatPosition. It detaches the view,
 * cancels pending handler messages, resets the view and makes it visible, then adds it to the
 * manager's float container and moves it to the position. After that it notifies the manager, logs
 * the position, sets the showing flag to true and calls MiFloatDataReport.reportShow. Page-view
 * events are tracked before the view is added, with an extra one when the container's context is a
 * NativeActivity.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.NativeActivity;
import android.view.View;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackEventBean;
import com.xiaomi.gamecenter.sdk.ui.mifloat.report.MiFloatDataReport;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.MiFloatPosition;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.WindowViewHelper;

/**
 * 按给定位置显示悬浮球
 */

public class ShowFloatWindowTask implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatManager manager;
    /**
     * Read only after the view has been added, through getX and getY, to place it.
     */
    public final MiFloatPosition position;

    public ShowFloatWindowTask(final MiFloatManager manager, MiFloatPosition position) {
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WindowViewHelper.removeFromWindow(MiFloatManager.mFloatView);
        // 清除还在等待的悬浮球消息
        MiFloatManager.getHandler(manager).removeMessages(1003);
        MiFloatManager.getHandler(manager).removeMessages(1001);
        MiFloatManager.getHandler(manager).removeMessages(1012);
        // The same static view is reused for every show, so its state, visibility and any running
        // animation are reset before it is added again.
        MiFloatManager.mFloatView.resetState();
        MiFloatManager.mFloatView.setVisibility(View.VISIBLE);
        MiFloatManager.mFloatView.clearAnimation();
        DataCollectFactory.getInstance().trackPV(
                new OneTrackEventBean.Builder()
                        .curpageName(HexDecryptUtils.decrypt(new byte[]{}, 188))
                        .curpageEventName(Base64DecryptUtils.decrypt(new byte[]{}, 171))
                        .curpageEventId(Base64DecryptUtils.decrypt(new byte[]{}, 140))
                        .build());
        // This extra event is tracked only for a NativeActivity context, on top of the event
        // above.
        if (MiFloatManager.getFloatContainer(manager).getContext() instanceof NativeActivity){
            DataCollectFactory.getInstance().trackPV(
                    new OneTrackEventBean.Builder()
                            .curpageName(HexDecryptUtils.decrypt(new byte[]{}, 7))
                            .curpageEventName(Base64DecryptUtils.decrypt(new byte[]{}, 70))
                            .curpageEventId(Base64DecryptUtils.decrypt(new byte[]{}, 94))
                            .build());
        }
        MiFloatManager.getFloatContainer(manager).addView(MiFloatManager.mFloatView);
        // The view is placed only after it has been added to the container.
        MiFloatManager.mFloatView.moveTo(position.getX(),position.getY());
        MiFloatManager.notifyFloatViewShown(manager);

        // The position is appended to the log text through its string form.
        Logger.d(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 71) + position);
        // Set to true only once the view is added and placed; HideFloatWindowTask sets it back to
        // false.
        MiFloatManager.setFloatShowing(manager, true);
        MiFloatDataReport.reportShow();
    }
}
