/*
 * assistActivity adds a global layout listener to the activity's decor view and returns it, so the
 * caller can remove it. On each layout it measures how much of the root view lies below the
 * visible frame. It turns crossings of a quarter of the root height into open or close calls.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

// Tells when the soft keyboard opens or closes over an activity (Android bug 5497: a full-screen
// window is not resized for the keyboard), from the height that the window still shows.
public class AndroidBug54971Workaround {

    public interface SoftKeyboardListener {
        void onKeyboardOpen(int keyboardHeight);

        void onKeyboardClose(int keyboardHeight);
    }

    public static ViewTreeObserver.OnGlobalLayoutListener assistActivity(Activity activity, final SoftKeyboardListener listener) {
        final View content = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Zero means closed; otherwise it holds the height reported on open, which is handed
            // back on close.
            private int keyboardHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                // Example: root 2340 and visible bottom 1400 give covered 940. Since 940 > 585,
                // the keyboard counts as open.
                int covered = content.getRootView().getHeight() - visible.bottom;
                boolean open = covered > content.getRootView().getHeight() / 4;
                // Only changes are reported. Repeated layouts in the same state call nothing, and
                // a height change while open is not reported.
                if (open && keyboardHeight == 0) {
                    keyboardHeight = covered;
                    listener.onKeyboardOpen(covered);
                } else if (!open && keyboardHeight != 0) {
                    listener.onKeyboardClose(keyboardHeight);
                    keyboardHeight = 0;
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }
}
