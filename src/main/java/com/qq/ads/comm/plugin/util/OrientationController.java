/*
 * Follows the device's physical rotation through an OrientationEventListener and notifies an
 * OrientationCallback. While the system setting read under a decrypted key equals 1, it also
 * requests portrait, landscape or reverse landscape on a weakly held Activity. orientationState
 * records the last requested orientation (0 portrait, 1 landscape, 2 reverse landscape) and stops
 * repeat requests. toggleOrientation switches between portrait and landscape by hand and sets
 * locked, which holds off sensor-driven changes until the device is physically turned to match;
 * wasLandscape and wasReverseLandscape carry that handoff. No sensor events arrive until
 * setEnabled(true) is called.
 */
package com.qq.ads.comm.plugin.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.lang.ref.WeakReference;

/**
 * 横竖屏控制
 *
 */
public class OrientationController {

    /**
     * Held weakly so the controller does not keep the Activity alive; disable() sets it to null,
     * after which toggleOrientation only logs and returns.
     */
    public WeakReference<Activity> activityRef;
    public int previousState;
    public int orientationState;
    public boolean locked;
    public boolean wasLandscape;
    public boolean wasReverseLandscape;
    public boolean enabled;
    public OrientationEventListener listener;
    public OrientationCallback callback;

    /**
     * 横竖屏控制器
     *
     * @param activity activity
     */
    public OrientationController(Activity activity) {
        this.activityRef = new WeakReference(activity);
        // The listener gets the application context, so only activityRef refers to the Activity.
        this.createListener(activity.getApplicationContext());
    }

    /**
     * 创建监听器
     *
     * @param context context
     */
    private void createListener(final Context context) {
        if (this.listener == null) {
            this.listener = new OrientationEventListener(context) {
                @Override
                public void onOrientationChanged(int orientation) {
                    String settingKey = HexDecryptUtils.decrypt(new byte[]{}, 173);

                    // A missing setting reads as 0, and then the listener ignores every event.
                    int rotationLock = Settings.System.getInt(
                            context.getContentResolver(),
                            settingKey, 0);

                    boolean rotateLock = rotationLock == 1;

                    if (rotateLock) {
                        // Angles from the listener: 0 to 30 or 330 and up count as portrait, 240
                        // to 300 as landscape, and 61 to 119 as reverse landscape. Other angles,
                        // including -1 for an unknown orientation, fall through to the final
                        // return.
                        if (orientation >= 0 && orientation <= 30 || orientation >= 330) {
                            // While locked, no orientation is requested; in this range the lock is
                            // released only when orientationState is 0 or below or wasLandscape is
                            // set.
                            if (locked) {

                                if (orientationState <= 0 || wasLandscape) {
                                    wasReverseLandscape = true;
                                    locked = false;
                                    orientationState = 0;
                                }
                                return;
                            }

                            // Already portrait, so repeated sensor events in the same range do
                            // nothing.
                            if (orientationState <= 0) {
                                return;
                            }

                            previousState = 1;
                            if (callback != null) {
                                callback.onPortrait();
                            }

                            // orientationState advances only when the Activity is still reachable;
                            // the callback above fires either way.
                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().setRequestedOrientation(
                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                                orientationState = 0;
                            }

                        } else if (orientation >= 240 && orientation <= 300) {
                            // Example: toggleOrientation from portrait sets orientationState to 1
                            // and sets locked. When the device then reports 270, this branch sets
                            // wasLandscape, clears locked and keeps state 1, so later sensor
                            // changes apply again.
                            if (locked) {

                                if (orientationState != 1 && !wasReverseLandscape) {
                                    return;
                                }

                                wasLandscape = true;
                                locked = false;
                                orientationState = 1;
                                return;
                            }

                            if (orientationState == 1) {
                                return;
                            }

                            previousState = 0;
                            if (callback != null) {
                                callback.onLandscape();
                            }


                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().setRequestedOrientation(
                                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                                orientationState = 1;
                            }

                        } else if (orientation > 60 && orientation < 120) {
                            // While locked, reverse landscape releases the lock when state 2 is
                            // already recorded or wasReverseLandscape is set, and it records state
                            // 2.
                            if (locked) {

                                if (orientationState == 2 || wasReverseLandscape) {
                                    wasLandscape = true;
                                    locked = false;
                                    orientationState = 2;
                                }
                                return;
                            }

                            if (orientationState == 2) {
                                return;
                            }

                            previousState = 0;
                            if (callback != null) {
                                callback.onReverseLandscape();
                            }

                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().setRequestedOrientation(
                                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

                                orientationState = 2;
                            }
                        } else {
                            return;
                        }
                        locked = false;
                    }

                }
            };
        }
    }

    /**
     * 停止监听
     */
    public void disable() {
        // The listener object is kept, so setEnabled(true) can restart it, but with activityRef
        // null no orientation is requested afterwards.
        if (this.listener != null) {
            this.listener.disable();
            this.activityRef = null;
        }
    }

    /**
     * 设置回调
     *
     * @param callback 回调
     */
    public void setCallback(OrientationCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置状态改变
     *
     * @param enable enable
     */
    public void setEnabled(boolean enable) {
        this.enabled = enable;
        if (enable) {
            // Sensor events are delivered only between enable and disable; until then the
            // controller reacts only to toggleOrientation.
            this.listener.enable();
        } else {
            this.listener.disable();
        }
    }

    /**
     * 横竖屏切换
     */
    public void toggleOrientation() {

        if (activityRef == null) {
            String msg = Base64DecryptUtils.decrypt(new byte[]{}, 62);

            LogUtils.log(msg);
            return;
        }

        // Set before the request so the next sensor events do not rotate straight back; the
        // listener clears it once the device reaches the new orientation.
        locked = true;
        if (this.orientationState == 0) {   // 当前为竖屏时
            if (activityRef != null && activityRef.get() != null) {
                this.activityRef.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (this.callback != null) {
                    this.callback.onLandscape();
                }

                this.orientationState = 1;
                // Reset so the listener waits for the device to actually reach landscape before
                // unlocking.
                this.wasLandscape = false;
            }
        } else if (activityRef != null && activityRef.get() != null) {
            this.activityRef.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (this.callback != null) {
                this.callback.onPortrait();
            }

            this.orientationState = 0;
            // Cleared so a handoff left over from an earlier toggle cannot release the new lock in
            // the landscape branches.
            this.wasReverseLandscape = false;
        }

    }

    /**
     * onReverseLandscape is called only by the sensor listener; toggleOrientation uses onPortrait
     * and onLandscape.
     */
    public interface OrientationCallback {
        void onPortrait();

        void onLandscape();

        void onReverseLandscape();
    }

}
