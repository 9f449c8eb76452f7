package app.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// The game's activity as an ad adapter sees it: views are laid over its content, tagged by their place.
public class AdHost {
    private final Activity activity;

    public AdHost(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void addView(View view, String tag) {
        view.setTag(tag);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        activity.addContentView(view, params != null ? params : new ViewGroup.LayoutParams(-1, -2));
    }

    public void setContainer(FrameLayout container, String tag) {
        container.setTag(tag);
        activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
    }
}
