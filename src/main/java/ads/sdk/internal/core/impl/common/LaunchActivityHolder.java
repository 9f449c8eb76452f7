/*
 * Asks the package manager for the app's own launch intent and returns its component's class name,
 * or null when there is no launch intent or it names no component.
 */
package ads.sdk.internal.core.impl.common;

import android.content.Context;
import android.content.Intent;

import ads.sdk.internal.core.impl.utils.AppContextHolder;

// The app's launcher activity, by class name.
public class LaunchActivityHolder {
    private static final LaunchActivityHolder INSTANCE = new LaunchActivityHolder();

    public static LaunchActivityHolder getInstance() {
        return INSTANCE;
    }

    public String getLaunchActivity() {
        Context context = AppContextHolder.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
