/*
 * Handles back-key presses for an SdkWebView. With history navigation enabled, it steps back
 * through the history handler's recorded entries, falls back to the embedded WebView's own
 * history, and finally leaves the key to the system. Otherwise it passes the press to the view's
 * own back handling. Only key-down events of the back key are acted on.
 */
package com.xiaomi.gamecenter.sdk.web.webview;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class BackKeyListener implements View.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SdkWebView webView;

    public BackKeyListener(SdkWebView webview) {
        this.webView = webview;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // When the proxy reports a result, that value is returned and none of the logic below
        // runs.
        PatchProxyResult proxy = PatchProxy.a(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, 2019, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.a) {
            return ((Boolean) proxy.b).booleanValue();
        }
        // Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK, so each press acts once and the
        // matching up event falls through to false.
        if (event.getAction() == 0 && keyCode == 4) {
            if (SdkWebView.isHistoryBackEnabled(this.webView)) {
                Logger.e(HexDecryptUtils.decrypt(new byte[]{}, 237), HexDecryptUtils.decrypt(new byte[]{}, 241));
                Logger.e(Base64DecryptUtils.decrypt(new byte[]{}, 75));
                String history = this.webView.historyHandler.gobackHistory();
                Logger.e(Base64DecryptUtils.decrypt(new byte[]{}, 73) + history);
                if (!TextUtils.isEmpty(history)) {
                    this.webView.goBackTo(history);
                } else if (this.webView.getWebView().canGoBack()) {
                    this.webView.getWebView().goBack();
                } else {
                    // With no history in either place, the key is left unconsumed for later
                    // handlers.
                    return false;
                }
                return true;
            }
            Logger.e(Base64DecryptUtils.decrypt(new byte[]{}, 145));
            this.webView.handleBack(Base64DecryptUtils.decrypt(new byte[]{}, 70));
            return true;
        }
        return false;
    }
}
