/*
 * shouldHandleClick is true only when the handler is not destroyed, the ad record is non-null and
 * at least 1000 ms have passed since the last handleClick of any area. The type argument is not
 * consulted. handleClick stamps the time and appends the area to handled, duplicates included,
 * without checking shouldHandleClick itself. lastClick starts at 0, so the first click passes.
 */
package ads.sdk.internal.core.impl.click;

import android.content.Context;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

import java.util.ArrayList;
import java.util.List;

import ads.sdk.internal.core.impl.tracker.AdEventTracker;

// Takes the clicks on an ad: each click area counts once a second at most; none after destroy.
public class ClickHandler<T> {
    public final AdEventTracker<T> tracker;
    public final List<ClickAreaType> handled = new ArrayList<>();
    public long lastClick;
    public boolean destroyed;

    public ClickHandler(Context context, AdEventTracker<T> tracker) {
        this.tracker = tracker;
    }

    public boolean shouldHandleClick(T info, ClickAreaType type) {
        return !destroyed && info != null && System.currentTimeMillis() - lastClick >= 1000;
    }

    public void handleClick(T info, ClickAreaType type) {
        lastClick = System.currentTimeMillis();
        handled.add(type);
    }

    public void destroy() {
        destroyed = true;
    }
}
