/*
 * Sets a click listener on a view, and does nothing when the view is null.
 */
package app.core.click;

import android.view.View;

public class ClickBinder {
    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
