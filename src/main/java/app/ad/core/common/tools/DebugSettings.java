package app.ad.core.common.tools;

import android.content.Context;

// The top margin that a full-height dialog ad leaves: the status bar's height.
public class DebugSettings {
    public static int getTopMargin(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
