/*
 * Frame layout hosting a WebView that renders ad HTML passed in as a string. The constructor
 * builds the WebView with JavaScript on and file access off. loadHtml binds a JavaScript bridge
 * object that carries the ad event listener, then loads the markup, and detaching from the window
 * destroys the WebView. The listener must be set before loadHtml, because the bridge receives it
 * at that moment.
 */
package ad.template.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.view.EventRecordFrameLayout;

import adsdk.lib.core.internal.base.template.web.HttpResponse;
import adsdk.lib.core.internal.base.template.web.TemplateUIController;

public class HtmlTemplateView extends EventRecordFrameLayout {

    public WebView webView;
    public TemplateUIController.AdEventListener adListener;

    /**
     * A client with no overrides keeps link navigation inside this WebView rather than handing it
     * to another app.
     */
    public WebViewClient webViewClient = new WebViewClient() {
    };

    public HtmlTemplateView(Context context) {
        super(context);
        setupWebView(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(Context context) {
        // Built on the application context rather than the context passed in.
        this.webView = new WebView(context.getApplicationContext());
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSavePassword(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.getSettings().setAllowFileAccess(false);
        // Color 0 is fully transparent, so this frame's background shows behind the page.
        this.webView.setBackgroundColor(0);
        FrameLayout.LayoutParams wLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        addView(this.webView, wLayoutParams);
    }

    public void loadHtml(String htmlSourceCode) {
        // Null or empty markup is ignored and leaves the current page as it is.
        if (!TextUtils.isEmpty(htmlSourceCode)) {
            // Three interface names are cleared before the new bridge is registered, so a repeated
            // load does not stack bridges.
            this.webView.removeJavascriptInterface(Base64DecryptUtils.decrypt(new byte[]{}, 164));
            this.webView.removeJavascriptInterface(HexDecryptUtils.decrypt(new byte[]{}, 209));
            this.webView.removeJavascriptInterface(Base64DecryptUtils.decrypt(new byte[]{}, 75));
            // The bridge takes adListener as it is now; a later setTemplateUIControllerAdListener
            // call does not reach an already loaded page.
            Object jsObject = new HttpResponse(this.adListener);
            this.webView.addJavascriptInterface(jsObject, Base64DecryptUtils.decrypt(new byte[]{}, 88));
            // Null base URL and null history URL; the middle arguments are the MIME type and
            // encoding.
            this.webView.loadDataWithBaseURL(null, htmlSourceCode, Base64DecryptUtils.decrypt(new byte[]{}, 243), Base64DecryptUtils.decrypt(new byte[]{}, 236), null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The WebView is removed from this frame before it is stopped and destroyed; webView is
        // then null, so this view cannot load again.
        removeAllViews();
        if (this.webView != null) {
            this.webView.stopLoading();
            this.webView.pauseTimers();
            this.webView.clearHistory();
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
    }

    public void setTemplateUIControllerAdListener(TemplateUIController.AdEventListener adListener) {
        this.adListener = adListener;
    }
}
