package app.analytics.report.channel;

import java.util.ArrayList;
import java.util.List;

import app.analytics.report.AnalyticsBridge;
import app.analytics.report.AssetDownloadCallback;

// The analytics channels that each report goes to.
public class AnalyticsManager {

    public static final List<AnalyticsBridge> bridges = new ArrayList<>();

    static {
        bridges.add(new com.talmetec.AnalyticsTracker());
    }

    /** The analytics manager, which hands each call on to every channel. */
    public static AssetDownloadCallback getAnalyticsBridge() {
        return AssetDownloadCallback.getInstance();
    }
}
