/*
 * Handles the dialog button that turns the sensor feature on. The dialog closes first, and the
 * SensorManager is fetched from the system and stored in the manager. The first accelerometer is
 * then registered with the manager's shared listener, and the outcome is logged. A true flag is
 * written to private preferences and the optional dismiss callback runs.
 * DontShowAgainClickListener reads this stored SensorManager when it unregisters the same
 * listener.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import java.util.List;

/**
 * 启用传感器按钮点击监听器
 * <p>
 * 处理用户点击"启用"按钮的事件
 */
public class EnableSensorClickListener implements View.OnClickListener {
    public final MiFloatManager floatManager;
    public final Dialog dialog;
    public final MiFloatManager.DismissCallback callback;

    /**
     * 创建监听器
     *
     * @param manager  浮标管理器
     * @param dialog   对话框实例
     * @param callback 对话框消失回调
     */
    public EnableSensorClickListener(MiFloatManager manager, Dialog dialog, MiFloatManager.DismissCallback callback) {
        this.floatManager = manager;
        this.dialog = dialog;
        this.callback = callback;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(View v) {
        // When PatchProxy reports the call as handled, nothing below runs.
        if (PatchProxy.a(new Object[]{v}, this, changeQuickRedirect, false, 1252, new Class[]{View.class}, Void.TYPE).a) {
            return;
        }
        // The dialog is dismissed first, so it is already closed if a later step fails.
        dialog.dismiss();
        // 注册传感器监听
        MiFloatManager.setSensorManager(floatManager, (SensorManager) MiFloatManager.getContext(floatManager).getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 71)));
        if (MiFloatManager.getSensorManager(floatManager) != null) {
            // Type 1 is Sensor.TYPE_ACCELEROMETER. Only the first sensor in the list is
            // registered.
            List<Sensor> sensorList = MiFloatManager.getSensorManager(floatManager).getSensorList(1);
            String registered;
            // One of three messages is logged: for a null list, for an empty list, or one ending
            // in the true or false result of registerListener.
            if (sensorList == null) {
                registered = HexDecryptUtils.decrypt(new byte[]{}, 126);
            } else {
                if (sensorList.size() == 0) {
                    registered = Base64DecryptUtils.decrypt(new byte[]{}, 143);
                } else {
                    // Rate 2 is SensorManager.SENSOR_DELAY_UI. registerListener returns false when
                    // the listener could not be registered.
                    boolean listenerRegistered = MiFloatManager.getSensorManager(floatManager).registerListener(MiFloatManager.getSensorListener(floatManager), sensorList.get(0), 2);
                    registered = Base64DecryptUtils.decrypt(new byte[]{}, 250) + listenerRegistered;
                }
            }
            // Logged at error level whichever branch produced the message.
            Logger.e(registered);
        }
        // The flag is written true even when no sensor was found or registration returned false.
        SharedPreferences.Editor editor = MiFloatManager.getContext(floatManager).getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 130), 0).edit();
        editor.putBoolean(Base64DecryptUtils.decrypt(new byte[]{}, 13), true);
        editor.apply();
        final MiFloatManager.DismissCallback localCallback = this.callback;
        if (localCallback != null) {
            localCallback.onDismiss();
        }
    }
}
