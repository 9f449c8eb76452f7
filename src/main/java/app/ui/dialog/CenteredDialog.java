/*
 * Builds a dialog from a layout resource and theme, sizes its window from dp values converted by
 * DialogPrefs.dpToPx, and centers it on screen.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.ui2.DialogPrefs;

public class CenteredDialog extends Dialog {
    public CenteredDialog(Context c, float fwidth, float fheight, int layoutId, int theme) {
        super(c, theme);
        // The layout is set before the window attributes are read and changed.
        setContentView(layoutId);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DialogPrefs.dpToPx(c, fwidth);
        // Negative heights are layout constants such as WRAP_CONTENT and are used as-is.
        if (fheight < 0) {
            params.height = (int) fheight;
        } else {
            params.height = DialogPrefs.dpToPx(c, fheight);
        }
        params.gravity = Gravity.CENTER;
        // The edited attributes only take effect once written back to the window.
        window.setAttributes(params);
    }
}
