package com.xiaomi.gamecenter.sdk.web.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.Deque;

// The SDK's web page holder: a WebView, the page history it keeps itself, and the back key.
public class SdkWebView extends FrameLayout {
    public final HistoryHandler historyHandler = new HistoryHandler();
    private final WebView webView;
    private boolean historyBackEnabled;

    public SdkWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView);
        webView.setOnKeyListener(new BackKeyListener(this));
    }

    public static boolean isHistoryBackEnabled(SdkWebView view) {
        return view.historyBackEnabled;
    }

    public void setHistoryBackEnabled(boolean enabled) {
        historyBackEnabled = enabled;
    }

    public WebView getWebView() {
        return webView;
    }

    /** Opens a page and remembers it in the history. */
    public void loadUrl(String url) {
        historyHandler.push(url);
        webView.loadUrl(url);
    }

    public void goBackTo(String url) {
        webView.loadUrl(url);
    }

    /** Hands the back key to the page's own handler, a script function of the given name. */
    public void handleBack(String function) {
        webView.evaluateJavascript("javascript:" + function + "()", null);
    }

    /** The pages opened through this view, newest last. */
    public static class HistoryHandler {
        private final Deque<String> history = new ArrayDeque<>();

        void push(String url) {
            if (!TextUtils.equals(url, history.peekLast())) {
                history.addLast(url);
            }
        }

        /** Drops the current page and answers the one before it ("" when there is none). */
        public String gobackHistory() {
            if (history.size() < 2) {
                return "";
            }
            history.removeLast();
            return history.peekLast();
        }
    }
}
