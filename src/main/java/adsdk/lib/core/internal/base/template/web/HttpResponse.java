/*
 * Exposes four page-callable methods; each forwards to the listener given at construction and does
 * nothing when that listener is null.
 */
package adsdk.lib.core.internal.base.template.web;

import android.webkit.JavascriptInterface;

// The object that an H5 template page calls: each call goes to the controller's listener.
public class HttpResponse {
    private final TemplateUIController.AdEventListener listener;

    public HttpResponse(TemplateUIController.AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Only annotated methods are callable from page script; WebView invokes them on a background
     * thread, not the main thread.
     */
    @JavascriptInterface
    public void close() {
        if (listener != null) listener.onClosed();
    }

    @JavascriptInterface
    public void click(String clickArea) {
        if (listener != null) listener.onClicked(clickArea);
    }

    @JavascriptInterface
    public void privacy() {
        if (listener != null) listener.onPrivacyClicked();
    }

    @JavascriptInterface
    public void permission() {
        if (listener != null) listener.onPermissionClicked();
    }
}
