/*
 * Reacts to float-window events: it posts a toast when the float is shown, turns incoming messages
 * into a marquee and red points, and hides or pauses the float on request. One flag links the
 * callbacks: onFloatPaused sets paused, onFloatHidden clears it, and while it is set onMessage
 * skips the marquee but still updates the red points. The message, hide and pause callbacks catch
 * any Exception and log its stack trace, so a failure in the float UI does not reach the caller.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow.MiFloatManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.message.MiFloatMessageListener;
import com.xiaomi.gamecenter.sdk.ui.mifloat.message.MiMsgEntity;
import com.xiaomi.gamecenter.sdk.ui.mifloat.message.MiMsgManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.menu.MenuManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatWindowUtils;

public class MiFloatMsgListener implements MiFloatMessageListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiCommplatform commplatform;
    /**
     * ToastTask reads this context through its host reference when it runs.
     */
    public final Context context;
    /**
     * True from onFloatPaused until the next onFloatHidden; the constructor starts it false.
     */
    private boolean paused;

    public MiFloatMsgListener(MiCommplatform commplatform, Context context){
        this.commplatform = commplatform;
        this.context = context;
        paused = false;
    }

    @Override
    public void onFloatShown() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 183, new Class[0], void.class).a) {
            return;
        }
        Logger.d(MiCommplatform.TAG, Base64DecryptUtils.decrypt(new byte[]{}, 209));

        // The toast is not shown here but by a ToastTask posted to MainHandler; the task gets this
        // listener so it can read its context.
        MiCommplatform.MainHandler.post(new ToastTask(this));
    }

    @Override
    public void onMessage(MiMsgEntity entity) {
        if (PatchProxy.a(new Object[]{entity}, this, changeQuickRedirect, false, 184, new Class[]{MiMsgEntity.class},
                void.class).a) {
            return;
        }
        // The entity is logged before the null check, so a null message still produces a log line.
        Logger.d(MiCommplatform.TAG, HexDecryptUtils.decrypt(new byte[]{}, 29) + entity);

        if (null == entity) {
            return;
        }

        try {
            //首先展示跑马灯
            if (entity.getMarqueeMsg() != null && !paused) {
                // The manager is cleared before each new marquee is shown. Setting paused skips
                // this step but not the red-point updates below.
                MiMsgManager.getInstance().clear();
                MiMsgManager.getInstance().showMarquee(entity.getMarqueeMsg());
            }
            //处理悬浮窗红点
            if(entity.isMifloatPoint()){
                MiFloatManager.getInstance().showRedPoint();
            }else{
                MiFloatManager.getInstance().hideRedPoint();
            }

            //处理二级菜单icon红点
            MenuManager.getInstance().updateRedPoint(entity);
        } catch (Exception e) {
            Logger.e(MiCommplatform.TAG, Base64DecryptUtils.decrypt(new byte[]{}, 14) + Logger.getStackTraceString(e));
        }
    }

    @Override
    public void onFloatHidden() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 185, new Class[0], void.class).a) {
            return;
        }
    	Logger.d(MiCommplatform.TAG, Base64DecryptUtils.decrypt(new byte[]{}, 123));
        try {
            // Hiding resets paused, so marquees are no longer suppressed once the float appears
            // again.
            paused = false;
            MiFloatManager.getInstance().hideFloat();
            // reset receives the static application object, not the context stored in this
            // listener.
            FloatWindowUtils.reset(MiCommplatform.sApplication);
        } catch (Exception e) {
            Logger.e(MiCommplatform.TAG, Logger.getStackTraceString(e));
        }
    }
                                                      
    @Override
    public void onFloatPaused() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 186, new Class[0], void.class).a) {
            return;
        }
    	Logger.d(MiCommplatform.TAG, HexDecryptUtils.decrypt(new byte[]{}, 9));
        try {
            // paused is set before the UI calls, so later messages skip the marquee even if
            // hideBubble or onPause throws.
            paused = true;

            // 暂停后消失气泡
            MiFloatManager.getInstance().hideBubble();
            MiFloatManager.getInstance().onPause();
        } catch (Exception e) {
            Logger.e(MiCommplatform.TAG, Logger.getStackTraceString(e));
        }
    }
}
