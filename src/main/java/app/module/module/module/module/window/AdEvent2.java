/*
 * show adds the wrapped view to its activity's content frame, and close detaches the view from
 * whatever parent holds it.
 */
package app.module.module.module.module.window;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

// A view shown over its screen's content under a label, until it is closed.
public class AdEvent2 {

    public final View view;
    public final String label;

    public AdEvent2(View view, String label) {
        this.view = view;
        this.label = label;
    }

    public static AdEvent2 anchorView(View view, String label) {
        return new AdEvent2(view, label);
    }

    public void show() {
        // The view's context must be an Activity, or the cast throws.
        ViewGroup content = ((Activity) view.getContext()).findViewById(android.R.id.content);
        content.addView(view);
    }

    public void close() {
        ViewGroup parent = (ViewGroup) view.getParent();
        // A view that was never shown or is already closed has no parent, so close does nothing.
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
