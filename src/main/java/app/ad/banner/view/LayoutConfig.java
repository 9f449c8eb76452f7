package app.ad.banner.view;

import android.content.Context;

// The layout configs of the native ad views, stored by key (as the ad config saved them).
public class LayoutConfig {
    private final Context context;

    public LayoutConfig(Context context) {
        this.context = context;
    }

    public void saveContent(String key, String content) {
        context.getSharedPreferences("ad_layout", Context.MODE_PRIVATE).edit().putString(key, content).apply();
    }

    public String loadContent(String key) {
        return context.getSharedPreferences("ad_layout", Context.MODE_PRIVATE).getString(key, "");
    }
}
