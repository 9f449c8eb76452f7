package app.ad.core.banner;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import ad.core.support.holder.activity.ActivityHolder;

// The ad manager's closed requests and the activity it falls back on when none is in front.
public class AdRegistry {
    private static final AdRegistry INSTANCE = new AdRegistry();
    public final List<AdInfo> removed = new ArrayList<>();

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    public Activity getFallbackActivity() {
        return ActivityHolder.getInstance().getActivity();
    }

    public void remove(AdInfo info) {
        removed.add(info);
    }
}
