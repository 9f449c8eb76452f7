/*
 * Reacts to activity lifecycle events from WatcherListener by driving the SDK's floating window,
 * message, connection and menu singletons. On resume it resumes the float and message managers,
 * records the activity as the foreground one, and may start a forced intercept screen for a stored
 * crash notice. On pause it dismisses the connection dialog and pauses the connection and float
 * window. On app exit it clears the anti-addiction activity and releases the message, float and
 * menu managers; onWarn and onInfo do nothing.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.jar.watcher.WatcherListener;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.ForceInterceptActivity;
import com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow.MiFloatManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.menu.MenuManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.message.MiMsgManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.message.SDKMessageManager;

import java.lang.ref.WeakReference;

public class ActivityWatcherHandler implements WatcherListener {

	/**
	 * Hot-patch hook shared by all instances; when a patch installed here reports isSupported for
	 * a method, that method returns without running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public final MiCommplatform platform;

	public ActivityWatcherHandler(MiCommplatform platform) {
		this.platform = platform;
	}

	@Override
	public void onWarn(String msg) {

	}
	
	@Override
	public void onActivityResumed(Activity activity) {
		if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 197, new Class[]{Activity.class}, void.class).isSupported) {
			return;
		}
		MiFloatManager.getInstance().resume(activity);
		MiMsgManager.getInstance().resume(activity);
		// Held weakly so the platform's reference to the foreground activity does not keep a
		// finished activity from being garbage collected.
		MiCommplatform.foregroundActivity = new WeakReference<Activity>(activity);

		// The intercept is skipped when the resumed activity's local class name equals the decoded
		// string, or when no crash notice is stored; only a notice with status 1 triggers the
		// launch.
		if (!activity.getLocalClassName().equals(HexDecryptUtils.decrypt(new byte[]{}, 133)) && MiCommplatform.crashNotice != null) {
			if (MiCommplatform.crashNotice.getStatus() == 1) {
				MiCommplatform.access$200(activity, ForceInterceptActivity.class, MiCommplatform.crashNotice);
			}
		}
	}

	@Override
	public void onInfo(String msg) {

	}

	@Override
	public void onActivityPaused(Activity activity) {
		if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 198, new Class[]{Activity.class}, void.class).isSupported) {
			return;
		}
		ConnectionDialogCallback.getInstance().dismissDialog();
		SDKConnection.getInstance().pause();
		MiFloatManager.getInstance().pause();
	}

	@Override
	public void onAppExit() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 199, new Class[0], void.class).isSupported) {
			return;
		}
		// Clears the activity held by the anti-addiction SDK before the managers below are
		// released.
		MiAntiSDK.setActivity((Activity) null);
		SDKMessageManager.getInstance().release();
		MiFloatManager.getInstance().release();
		MenuManager.getInstance().release();
	}

}
