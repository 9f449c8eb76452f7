/*
 * Each callback gets the NoticeConfig of the notice it concerns. The two track methods also carry
 * a boolean for the player's choice.
 */
package com.xiaomi.gamecenter.sdk.ui.notice.listener;

import com.xiaomi.gamecenter.sdk.protocol.result.NoticeConfig;

// Hears what the player does with a notice dialog.
public interface NoticeDialogListener {

    void trackNoticeAction(NoticeConfig noticeConfig, boolean showDetail);

    void onNoticeClosed(NoticeConfig noticeConfig);

    void trackNoticeResult(NoticeConfig noticeConfig, boolean confirm);

    void onNoticeShown(NoticeConfig noticeConfig);

    void onNoticeDismissed(NoticeConfig noticeConfig);

    void onNoticeExposed(NoticeConfig noticeConfig);

    void onNoticeClicked(NoticeConfig noticeConfig);
}
