/*
 * The notice list is requested synchronously, so requestNotices blocks on the network and belongs
 * off the main thread. The reply must be a JSON object whose notices array holds one object per
 * NoticeConfig.
 */
package com.xiaomi.gamecenter.sdk.notice;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.protocol.SdkHttp;
import com.xiaomi.gamecenter.sdk.protocol.result.NoticeConfig;
import com.xiaomi.gamecenter.sdk.ui.notice.listener.NoticeDialogListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Fetches the game's in-game notices and hands each one, as shown, to the notice listener.
public class NoticeManager {
    private static final NoticeManager INSTANCE = new NoticeManager();
    private NoticeDialogListener dialogListener;

    public static NoticeManager getInstance() {
        return INSTANCE;
    }

    public void setDialogListener(NoticeDialogListener listener) {
        dialogListener = listener;
    }

    /**
     * onRequestStart always runs first, and onRequestError runs on any failure, after which
     * nothing is shown. A missing notices array gives an empty list, with neither an error nor a
     * notice.
     */
    public void requestNotices(Application app, RequestListener listener) {
        listener.onRequestStart();
        List<NoticeConfig> notices = new ArrayList<>();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("packageName", app.getPackageName());
            // optJSONArray returns null when the key is missing, which the loop condition allows
            // for.
            JSONArray list = new JSONObject(SdkHttp.post("/sdk/notices", params)).optJSONArray("notices");
            for (int i = 0; list != null && i < list.length(); i++) {
                notices.add(new NoticeConfig(list.getJSONObject(i)));
            }
        } catch (Exception e) {
            listener.onRequestError(String.valueOf(e.getMessage()));
            return;
        }
        // Every notice is parsed before any is shown, so a bad entry partway through stops the
        // whole batch. With no dialog listener set, the parsed notices go nowhere.
        for (NoticeConfig notice : notices) {
            if (dialogListener != null) {
                dialogListener.onNoticeShown(notice);
            }
        }
    }
}
