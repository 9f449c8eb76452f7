/*
 * Records events for one tag. Both track and trackWithViewInfo append an entry to tracked and
 * write one debug log line, in call order. The info argument only fixes the generic type.
 */
package ads.sdk.internal.core.impl.tracker;

import android.content.Context;
import android.util.Log;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import java.util.ArrayList;
import java.util.List;

// Tracks the events of the ads of one kind (its tag), in order.
public class AdEventTracker<T> {
    public final String tag;
    /**
     * Grows by one entry per call. A view-info call stores the event name, a space, then the view
     * info's string form, so a null viewInfo shows as the text null.
     */
    public final List<String> tracked = new ArrayList<>();

    public AdEventTracker(Context context, String tag) {
        this.tag = tag;
    }

    public void track(AdEvent event, T info) {
        tracked.add(event.name());
        Log.d("AdEventTracker", tag + " " + event);
    }

    public void trackWithViewInfo(AdEvent event, T info, Object viewInfo) {
        tracked.add(event.name() + " " + viewInfo);
        Log.d("AdEventTracker", tag + " " + event + " " + viewInfo);
    }
}
