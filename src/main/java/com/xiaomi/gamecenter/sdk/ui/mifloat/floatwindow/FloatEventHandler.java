/*
 * Carries out the float icon's user and lifecycle events for MiFloatManager, reaching its state
 * through static accessors and the static mFloatView. Timed behaviour runs through messages on the
 * manager's Handler. Methods cancel pending codes such as 1001 and 1003 before acting, so stale
 * delayed work does not fire later, and scheduleHide posts 1003 after three seconds. A click
 * toggles the content window when the icon is NORMAL or DISABLE and otherwise sends 1011.
 * checkPermission starts the float service only when overlay permission is granted; otherwise it
 * disables the icon and shows the permission dialog.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.View;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatPositionHelper;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.MiFloatPosition;

/**
 * Float 事件处理器
 * <p>
 * 处理浮标的各种事件，包括显示、隐藏、展开、权限检查等
 */
public class FloatEventHandler implements FloatEventListener {
    public final MiFloatManager floatManager;

    /**
     * 创建事件处理器
     *
     * @param manager 浮标管理器
     */
    public FloatEventHandler(MiFloatManager manager) {
        this.floatManager = manager;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 显示浮动窗口
     */
    @Override
    public void showFloat() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1253, new Class[0], Void.TYPE).a) {
            return;
        }
        // A content window already on screen is hidden first, so showing starts from the icon-only
        // state.
        if (MiFloatManager.getContentView(floatManager) != null && MiFloatManager.getContentView(floatManager).isShown()) {
            floatManager.hideFloat();
        }
        MiFloatManager.clearFloatState(floatManager);
        MiFloatManager.updateFloatLayout(floatManager);
        // mFloatView is a static field of MiFloatManager, so it is shared across manager instances
        // rather than held by this one.
        MiFloatManager.mFloatView.setVisibility(View.VISIBLE);
        // Pending 1003 and 1001 messages are dropped so previously scheduled work does not act on
        // the freshly shown icon.
        MiFloatManager.getHandler(floatManager).removeMessages(1003);
        MiFloatManager.getHandler(floatManager).removeMessages(1001);
        MiFloatManager.mFloatView.resetView();
    }

    /**
     * 保存浮动窗口位置
     */
    @Override
    public void moveTo(int x, int y) {
        if (PatchProxy.a(new Object[]{x, y}, this, changeQuickRedirect, false, 1257, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).a) {
            return;
        }
        // 日志记录 x 和 y 的值
        Logger.d(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 189) + x + HexDecryptUtils.decrypt(new byte[]{}, 15) + y);
        // Only the two given coordinates are set before FloatPositionHelper persists the position
        // with the manager's context.
        MiFloatPosition miFloatPosition = new MiFloatPosition();
        miFloatPosition.setX(x);
        miFloatPosition.setY(y);
        FloatPositionHelper.savePosition(MiFloatManager.getContext(floatManager), miFloatPosition);
    }

    /**
     * 从边缘展开浮动窗口
     */
    @Override
    public void expandFromEdge() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1254, new Class[0], Void.TYPE).a) {
            return;
        }
        // A pending 1001 is cancelled first. If the status is neither LEFT_HIDE nor RIGHT_HIDE,
        // nothing else happens.
        MiFloatManager.getHandler(floatManager).removeMessages(1001);
        if (MiFloatManager.mFloatView.status == MiFloatView.STATUS.LEFT_HIDE) {
            // resetView runs before expandLeft, and before expandRight below, so each expansion
            // starts from the reset view.
            MiFloatManager.mFloatView.resetView();
            MiFloatManager.mFloatView.expandLeft();
        } else if (MiFloatManager.mFloatView.status == MiFloatView.STATUS.RIGHT_HIDE) {
            MiFloatManager.mFloatView.resetView();
            MiFloatManager.mFloatView.expandRight();
        }
    }

    /**
     * 处理浮动窗口点击事件
     */
    @Override
    public void onFloatClick() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1255, new Class[0], Void.TYPE).a) {
            return;
        }
        MiFloatManager.resetFloatLayout(floatManager);
        // In NORMAL or DISABLE the click toggles the content window. Any other status cancels 1002
        // and sends 1011 immediately instead.
        if (MiFloatManager.mFloatView.status == MiFloatView.STATUS.NORMAL || MiFloatManager.mFloatView.status == MiFloatView.STATUS.DISABLE) {
            MiFloatManager.getHandler(floatManager).removeMessages(1003);
            MiFloatManager.getHandler(floatManager).removeMessages(1001);
            if (MiFloatManager.getContentView(floatManager) != null && MiFloatManager.getContentView(floatManager).isShown()) {
                floatManager.hideFloat();
            } else {
                MiFloatManager.showFloatWindow(floatManager);
            }
        } else {
            MiFloatManager.getHandler(floatManager).removeMessages(1002);
            MiFloatManager.getHandler(floatManager).sendEmptyMessage(1011);
        }
    }

    /**
     * 检查浮动窗口权限
     */
    @Override
    public void checkPermission() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1256, new Class[0], Void.TYPE).a) {
            return;
        }
        Logger.d(MiFloatManager.getTag(), HexDecryptUtils.decrypt(new byte[]{}, 230));
        MiFloatManager.updateFloatLayout(floatManager);
        MiFloatManager.resetFloatLayout(floatManager);
        // When canShowFloat is false nothing further happens, though both layout calls above have
        // already run.
        if (MiFloatManager.canShowFloat(floatManager)) {
            if (FloatPositionHelper.checkOverlayPermission(MiFloatManager.getContext(floatManager))) {
                MiFloatManager.startFloatService(floatManager);
            } else {
                // Without overlay permission the icon is made unclickable, disabled and marked
                // NOTHING_CAN_DO before the permission dialog appears.
                MiFloatManager.mFloatView.setClickable(false);
                MiFloatManager.mFloatView.setEnabled(false);
                MiFloatManager.mFloatView.status = MiFloatView.STATUS.NOTHING_CAN_DO;
                MiFloatManager.showPermissionDialog(floatManager);
            }
        }
    }

    /**
     * 调度浮动窗口隐藏
     */
    @Override
    public void scheduleHide() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1258, new Class[0], Void.TYPE).a) {
            return;
        }
        // A hide is scheduled only while the content window is absent or not shown. Removing 1003
        // first keeps one pending hide, so each call restarts the 3000 ms countdown.
        if (MiFloatManager.getContentView(floatManager) == null || !MiFloatManager.getContentView(floatManager).isShown()) {
            MiFloatManager.getHandler(floatManager).removeMessages(1003);
            MiFloatManager.getHandler(floatManager).sendEmptyMessageDelayed(1003, 3000L);
        }
    }
}
