/*
 * Opens the float menu next to the float view. It clears and re-sends handler messages, refreshes
 * the float view's state and location, and computes the menu's left and top margins from the float
 * view's position and the manager's bounds. It then adds the manager's mask view and the menu
 * content to the root layout and marks the menu as showing. Any exception is caught and printed,
 * so a failure leaves whatever was added so far.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.View;
import android.widget.FrameLayout;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.menu.MenuManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.report.MiFloatDataReport;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.WindowViewHelper;

public class FloatManagerShowTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MiFloatManager manager;
    public final MiFloatView floatView;
    public final View contentView;


    public FloatManagerShowTask(MiFloatManager miFloatManager, MiFloatView miFloatView, View view) {
        this.manager = miFloatManager;
        this.floatView = miFloatView;
        this.contentView = view;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1247, new Class[0],
                Void.TYPE).a) {
            return;
        }

        try {
            MiFloatManager.getHandler(this.manager).removeMessages(1000);
            MiFloatManager.getHandler(this.manager).removeMessages(1012);
            MiFloatManager.getHandler(this.manager).removeMessages(1001);
            // Clearing 1000, 1012 and 1001 first leaves exactly one fresh 1000 message queued and
            // none of the other two.
            MiFloatManager.getHandler(this.manager).sendEmptyMessage(1000);

            int menuWidth = MenuManager.getInstance().getMenuWidth();
            int menuHeight = MenuManager.getInstance().getMenuHeight();

            this.floatView.refreshState();
            // State and location are refreshed before the position getters below are read, so the
            // margins use current values.
            this.floatView.updateLocation();

            int floatViewLeft = this.floatView.getFloatX();
            int floatTop = this.floatView.getFloatY();
            int margin = this.floatView.getFloatWidth();

            this.floatView.getLandscapeLocation();

            int maxWindowWidth = this.manager.bounds.width;
            int maxWindowHeight = this.manager.bounds.height;

            // On the right half the menu opens to the left of the float view, otherwise right beside it
            if (floatViewLeft + margin / 2 >= maxWindowWidth / 2 || this.floatView.isOnRightSide()) {
                // Example: bounds width 1080, float x 1000, float width 80, menu width 600 gives
                // 1000 + 40 >= 540, so the left margin is 1080 - 80 - 600 = 400; with float x 0 on
                // the left, the margin stays 80.
                margin = maxWindowWidth - margin - menuWidth;
            }

            if (maxWindowHeight <= floatTop + menuHeight) {
                // Keeps the menu's bottom inside the bounds: with height 1920, top 1500 and menu
                // height 600, 1920 <= 2100, so the top becomes 1320.
                floatTop = maxWindowHeight - menuHeight;
            }

            // contentView may still be attached from an earlier showing, and addView throws for a
            // child that already has a parent.
            WindowViewHelper.removeFromParent(contentView);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(menuWidth, menuHeight);
            layoutParams.leftMargin = margin;
            layoutParams.topMargin = floatTop;

            Logger.d(MiFloatManager.getLogTag(),
                    Base64DecryptUtils.decrypt(new byte[]{}, 177)
                            + margin + HexDecryptUtils.decrypt(new byte[]{}, 214) + floatTop);

            MiFloatManager.getRootLayout(this.manager).addView(MiFloatManager.getMaskView(this.manager));
            // The mask is added before the content, so the menu draws above it.
            MiFloatManager.getRootLayout(this.manager).addView(contentView, layoutParams);

            // The flag is set only after both views are added; if either addView throws, the catch
            // below leaves it unset.
            MiFloatManager.setMenuShowing(this.manager, true);

            MiFloatManager.mFloatView.refreshState();
            MiFloatDataReport.reportMenuShown();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
