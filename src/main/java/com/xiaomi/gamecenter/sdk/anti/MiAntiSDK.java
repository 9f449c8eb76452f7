/*
 * Static holders shared by the anti-addiction code, with ActivityWatcher setting the current
 * activity on each resume. The activity is held through a WeakReference, so getCurrentActivity
 * returns null once it has been collected, and setUserInfo also pushes the player's verified state
 * to VerifyID.
 */
package com.xiaomi.gamecenter.sdk.anti;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.verifyid.VerifyID;

import java.lang.ref.WeakReference;

// The anti-addiction module's state: the game's current activity and the verified player.
public class MiAntiSDK {
    private static WeakReference<Activity> activity = new WeakReference<>(null);
    private static UserInfo userInfo;
    private static String packageName;

    public static Activity getCurrentActivity() {
        return activity.get();
    }

    public static Activity getActivity() {
        return getCurrentActivity();
    }

    public static void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
        // A null info counts as not verified.
        VerifyID.onVerified(info != null && info.isVerified());
    }

    public static void setPackageName(String name) {
        packageName = name;
    }
}
