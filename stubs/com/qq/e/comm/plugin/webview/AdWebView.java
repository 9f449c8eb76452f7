// Stand-in for the vendor ad SDK's ad web view.
package com.qq.e.comm.plugin.webview;

import android.webkit.WebView;

public class AdWebView {
    public final WebView webView;

    public AdWebView(WebView webView) {
        this.webView = webView;
    }

    public String getUserAgent() {
        return webView.getSettings().getUserAgentString();
    }

    public void release() {
        webView.destroy();
    }
}
