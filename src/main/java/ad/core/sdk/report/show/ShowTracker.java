package ad.core.sdk.report.show;

import java.util.ArrayList;
import java.util.List;

import ad.core.sdk.api.AdRequest;

// The requests whose ad was shown, in order.
public class ShowTracker {
    public static final List<AdRequest> shown = new ArrayList<>();

    public static void track(AdRequest request) {
        shown.add(request);
    }
}
