/*
 * Finds or creates a FrameLayout under android.R.id.content of the activity that AppContext
 * reports, tagged with the given tag, so repeated calls with one tag return the same container
 * while it stays attached there.
 */
package ad.core.sdk.api;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.core.internal.runtime.env.AppContext;

// Hands out a full-screen container, one per tag, over the content of the activity in front.
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public ViewGroup showInContainer(String tag) {
        Activity activity = AppContext.getInstance().getActivity();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout container = content.findViewWithTag(tag);
        if (container == null) {
            container = new FrameLayout(activity);
            container.setTag(tag);
            // -1 for both width and height is MATCH_PARENT, so the container covers the whole
            // content area.
            content.addView(container, new ViewGroup.LayoutParams(-1, -1));
        }
        return container;
    }
}
