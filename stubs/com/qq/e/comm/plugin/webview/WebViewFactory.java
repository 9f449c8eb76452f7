// Stand-in for the vendor ad SDK's web view factory: makes a plain WebView.
package com.qq.e.comm.plugin.webview;

import android.content.Context;
import android.webkit.WebView;

public class WebViewFactory {
    public final Context context;

    public WebViewFactory(Context context) {
        this.context = context;
    }

    public AdWebView create() {
        return new AdWebView(new WebView(context));
    }
}
