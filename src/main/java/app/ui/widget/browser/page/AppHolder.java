/*
 * Opens web content from a given Context. openWebView starts WebViewActivity2 with the url, title
 * and html as extras, but only when the context is an Activity. openBrowser hands a Runnable to
 * AdManager.application, and that Runnable starts WebBrowserActivity. The Runnable passes an
 * UnusedPlaceholder parcel that carries the url in frameBitmap and the ad key in adKey. Callers
 * reach the shared instance through getHolder.
 */
package app.ui.widget.browser.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.browser.WebBrowserActivity;
import com.app.webview.WebViewActivity2;

import app.ui.widget.messaging.ads.AdManager;
import app.ui.widget.messaging.ads.Logger2;
import app.ui.widget.messaging.base.BaseSingleton;

public class AppHolder extends BaseSingleton {

    /**
     * The cast holds because BaseSingleton.getInstance is keyed by AppHolder.class here.
     */
    public static AppHolder getHolder() {
        return (AppHolder) BaseSingleton.getInstance(AppHolder.class);
    }

    public void openWebView(final Context context, String url, String title, String html) {
        // Android can refuse startActivity from a non-Activity context that lacks a new-task flag,
        // so other contexts are only logged.
        if (!(context instanceof Activity)) {
            // Without an Activity the page is not opened; only the url is logged
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{ }, 182),
                    Base64DecryptUtils.decrypt(new byte[]{ }, 201) + url);
        } else {
            Intent intent = new Intent(context, WebViewActivity2.class);
            intent.putExtra(HexDecryptUtils.decrypt(new byte[]{ }, 78), url);
            intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{ }, 30), title);
            intent.putExtra(HexDecryptUtils.decrypt(new byte[]{ }, 166), html);
            context.startActivity(intent);
        }
    }

    public void openBrowser(final Context context, final String url, final String adKey) {
        // AdManager.application decides when the Runnable runs, and no Activity check is made
        // here, so the context must still be able to start an activity at that point.
        AdManager.application(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, WebBrowserActivity.class);
                UnusedPlaceholder unusedPlaceholder = new UnusedPlaceholder();
                unusedPlaceholder.frameBitmap = url;
                unusedPlaceholder.adKey = adKey;
                intent.putExtra(HexDecryptUtils.decrypt(new byte[]{}, 238), unusedPlaceholder);
                context.startActivity(intent);
            }
        });
    }

    public void openBrowser(final Context context, final String url) {
        // adKey is null here, so the parcel carries a null adKey string.
        openBrowser(context, url, null);
    }

}
