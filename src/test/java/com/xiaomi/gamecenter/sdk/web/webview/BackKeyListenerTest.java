/*
 * Loads two pages into an SdkWebView with history-back on, sends a back key-down through
 * BackKeyListener, and checks that the key is consumed and the inner web view loads the first page
 * again.
 */
package com.xiaomi.gamecenter.sdk.web.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The back key in the SDK's web view goes back through the page history it keeps.
@RunWith(RobolectricTestRunner.class)
public class BackKeyListenerTest {

    @Test
    public void backKeyGoesToThePreviousPage() {
        SdkWebView view = new SdkWebView(RuntimeEnvironment.getApplication());
        view.setHistoryBackEnabled(true);
        view.loadUrl("file:///android_asset/a");
        view.loadUrl("file:///android_asset/b");
        BackKeyListener listener = new BackKeyListener(view);
        // True means the listener consumed the key, so back does not also reach the activity.
        assertTrue(listener.onKey(view.getWebView(), KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("file:///android_asset/a", shadowOf(view.getWebView()).getLastLoadedUrl());
    }
}
