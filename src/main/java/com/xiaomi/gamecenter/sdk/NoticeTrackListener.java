/*
 * Turns notice dialog events into analytics records sent through DataCollectFactory. Each callback
 * builds a OneTrackEventBean carrying a page name and the notice id and passes it to trackClick.
 * The action, result, close and click callbacks also send a OneTrackNumBean whose number depends
 * on the type from DialogUtils.getNoticeType and whose step is the notice id. Shown, dismissed and
 * exposed events send only the click event. No state is shared between callbacks, and the platform
 * field is not read.
 */
package com.xiaomi.gamecenter.sdk;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.protocol.result.NoticeConfig;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackEventBean;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.gamecenter.sdk.ui.notice.dialog.DialogUtils;
import com.xiaomi.gamecenter.sdk.ui.notice.listener.NoticeDialogListener;
import com.xiaomi.gamecenter.sdk.utils.ReportData;

public class NoticeTrackListener implements NoticeDialogListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	public final MiCommplatform platform;

	public NoticeTrackListener(MiCommplatform platform) {
		this.platform = platform;
	}

	@Override
	public void trackNoticeAction(NoticeConfig noticeConfig,
			boolean showDetail) {
		// The boolean is boxed as Byte 1 or 0 for the patch hook's argument array; a patch
		// reporting isSupported replaces the method.
		if (PatchProxy.proxy(new Object[]{noticeConfig, new Byte(showDetail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 204, new Class[]{NoticeConfig.class, boolean.class}, void.class).isSupported) {
			return;
		}
		OneTrackEventBean detailOrCancelOneTrack;
		// Both branches record the same notice id and differ only in page and event name strings,
		// so the showDetail choice shows up in analytics only through those names.
		if (showDetail) {
			detailOrCancelOneTrack = new OneTrackEventBean.Builder().curpageName(Base64DecryptUtils.decrypt(new byte[]{}, 179)).curpageId(noticeConfig.getId()).curpageEventName(HexDecryptUtils.decrypt(new byte[]{}, 206)).build();
		} else {
			detailOrCancelOneTrack = new OneTrackEventBean.Builder().curpageName(Base64DecryptUtils.decrypt(new byte[]{}, 202)).curpageId(noticeConfig.getId()).curpageEventName(HexDecryptUtils.decrypt(new byte[]{}, 118)).build();
		}
		DataCollectFactory.getInstance().trackClick(detailOrCancelOneTrack);

		int type = DialogUtils.getNoticeType(noticeConfig);
		// Types below 0 skip the numbered event, and only the click event is sent.
		if (type > -1) {
			// Maps the type to a number: 0 gives 201, 1 gives 211, 2 gives 221. Any other
			// non-negative type keeps -1, so type 3 sends num -1.
			int num = -1;
			if (type == 0) {
				num = 201;
			} else if (type == 2) {
				num = 221;
			} else if (type == 1) {
				num = 211;
			}
			OneTrackNumBean cancelOneTrackNum = new OneTrackNumBean.Builder().num(num).step(noticeConfig.getId()).build();
			DataCollectFactory.getInstance().trackNum(cancelOneTrackNum);
		}
	}

	@Override
	public void onNoticeClosed(NoticeConfig noticeConfig) {
		if (PatchProxy.proxy(new Object[]{noticeConfig}, this, changeQuickRedirect, false, 206, new Class[]{NoticeConfig.class}, void.class).isSupported) {
			return;
		}
		OneTrackEventBean closeDetailOneTrack = new OneTrackEventBean.Builder()
				.curpageName(HexDecryptUtils.decrypt(new byte[]{}, 152))
				.curpageId(noticeConfig.getId())
				.curpageEventName(HexDecryptUtils.decrypt(new byte[]{}, 210))
				.build();
		DataCollectFactory.getInstance().trackClick(closeDetailOneTrack);
		// Closing uses the single number 2020 for every non-negative type, unlike the per-type
		// numbers used in the other callbacks.
		if (DialogUtils.getNoticeType(noticeConfig) > -1) {
			OneTrackNumBean closeDetailOneTrackNum = new OneTrackNumBean.Builder().num(2020).step(noticeConfig.getId()).build();
			DataCollectFactory.getInstance().trackNum(closeDetailOneTrackNum);
		}
	}

	@Override
	public void trackNoticeResult(NoticeConfig noticeConfig, boolean confirm) {
		if (PatchProxy.proxy(new Object[]{noticeConfig, new Byte(confirm ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 207, new Class[]{NoticeConfig.class, boolean.class}, void.class).isSupported) {
			return;
		}
		OneTrackEventBean oneTrack;
		if (confirm) {
			oneTrack = new OneTrackEventBean.Builder().curpageName(HexDecryptUtils.decrypt(new byte[]{}, 240)).curpageId(noticeConfig.getId()).curpageEventName(Base64DecryptUtils.decrypt(new byte[]{}, 62)).build();
		} else {
			oneTrack = new OneTrackEventBean.Builder().curpageName(HexDecryptUtils.decrypt(new byte[]{}, 23)).curpageId(noticeConfig.getId()).curpageEventName(Base64DecryptUtils.decrypt(new byte[]{}, 106)).build();
		}
		DataCollectFactory.getInstance().trackClick(oneTrack);
		int type = DialogUtils.getNoticeType(noticeConfig);
		if (type > -1) {
			// Same scheme as trackNoticeAction with last digit 2: type 0 gives 202, 1 gives 212, 2
			// gives 222, and other non-negative types give -1.
			int num = -1;
			if (type == 0) {
				num = 202;
			} else if (type == 2) {
				num = 222;
			} else if (type == 1) {
				num = 212;
			}
			OneTrackNumBean oneTrackNum = new OneTrackNumBean.Builder().num(num).step(noticeConfig.getId()).build();
			DataCollectFactory.getInstance().trackNum(oneTrackNum);
		}
	}

	@Override
	public void onNoticeShown(NoticeConfig noticeConfig) {
		if (PatchProxy.proxy(new Object[]{noticeConfig}, this, changeQuickRedirect, false, 208, new Class[]{NoticeConfig.class}, void.class).isSupported) {
			return;
		}
		// Shown, dismissed and exposed events set no event name; only the page name and notice id
		// are recorded.
		OneTrackEventBean showOneTrack = new OneTrackEventBean.Builder().curpageName(Base64DecryptUtils.decrypt(new byte[]{}, 153)).curpageId(noticeConfig.getId()).build();
		DataCollectFactory.getInstance().trackClick(showOneTrack);
	}

	@Override
	public void onNoticeDismissed(NoticeConfig noticeConfig) {
		if (PatchProxy.proxy(new Object[]{noticeConfig}, this, changeQuickRedirect, false, 209, new Class[]{NoticeConfig.class}, void.class).isSupported) {
			return;
		}
		OneTrackEventBean dismissOneTrack = new OneTrackEventBean.Builder().curpageName(HexDecryptUtils.decrypt(new byte[]{}, 251)).curpageId(noticeConfig.getId()).build();
		DataCollectFactory.getInstance().trackClick(dismissOneTrack);
	}

	@Override
	public void onNoticeExposed(NoticeConfig noticeConfig) {
		if (PatchProxy.proxy(new Object[]{noticeConfig}, this, changeQuickRedirect, false, 210, new Class[]{NoticeConfig.class}, void.class).isSupported) {
			return;
		}
		OneTrackEventBean exposeOneTrack = new OneTrackEventBean.Builder().curpageName(HexDecryptUtils.decrypt(new byte[]{}, 212)).curpageId(noticeConfig.getId()).build();
		DataCollectFactory.getInstance().trackClick(exposeOneTrack);
	}

	@Override
	public void onNoticeClicked(NoticeConfig noticeConfig) {
		if (PatchProxy.proxy(new Object[]{noticeConfig}, this, changeQuickRedirect, false, 205, new Class[]{NoticeConfig.class}, void.class).isSupported) {
			return;
		}
		int type = DialogUtils.getNoticeType(noticeConfig);
		Logger.d(MiCommplatform.TAG, HexDecryptUtils.decrypt(new byte[]{}, 254) + noticeConfig);
		OneTrackEventBean onClickOneTrack;
		int num = -1;
		String eventName = null;
		// startEvent is called before the type switch, so it runs for every click, including
		// unknown types.
		ReportData.startEvent();
		// Click numbers end in 0 (type 0 gives 200, 1 gives 210, 2 gives 220), alongside the 1-
		// and 2-ending numbers that the action and result callbacks send for the same type.
		switch (type) {
			case 0:
				eventName = Base64DecryptUtils.decrypt(new byte[]{}, 174);
				num = 200;
				break;
			case 1:
				eventName = HexDecryptUtils.decrypt(new byte[]{}, 55);
				num = 210;
				break;
			case 2:
				eventName = Base64DecryptUtils.decrypt(new byte[]{}, 133);
				num = 220;
				break;
			default:
				break;
		}
		// Unlike the other callbacks, both events here are sent regardless of type; for a type
		// outside 0 to 2 the event name stays null and num stays -1.
		onClickOneTrack = new OneTrackEventBean.Builder().curpageName(HexDecryptUtils.decrypt(new byte[]{}, 210)).curpageId(noticeConfig.getId()).curpageEventName(eventName).build();
		DataCollectFactory.getInstance().trackClick(onClickOneTrack);
		OneTrackNumBean clickOneTrackNum = new OneTrackNumBean.Builder().num(num).step(noticeConfig.getId()).build();
		DataCollectFactory.getInstance().trackNum(clickOneTrackNum);
	}
}
