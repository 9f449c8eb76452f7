package app.ad.banner.core;

import android.view.View;

// The default place of a native ad view: the core ad manager's frame of its type over the activity.
public class AdManager {
    private static final AdSource DEFAULT = new AdSource() {
        @Override
        public void show(View view, String type) {
            app.ad.core.banner.AdManager.getInstance().attachToView(view, type);
        }
    };

    public static AdSource getDefault() {
        return DEFAULT;
    }
}
