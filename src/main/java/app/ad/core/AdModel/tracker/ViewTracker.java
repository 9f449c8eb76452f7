package app.ad.core.AdModel.tracker;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

// The ad views whose visibility tracking has ended (they were closed).
public class ViewTracker {
    public static final List<View> ended = new ArrayList<>();

    public static void enabled(View view) {
        ended.add(view);
    }
}
